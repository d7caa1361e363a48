/*
 * Constructing one shows a short toast when Utils.isConnect finds no connected active network.
 */
package tsou.lib.util;

import android.content.Context;

/**
 * 没有网络时提示用户
 */
public class NetworkCheck {
	public NetworkCheck(Context context) {
		if (!Utils.isConnect(context)) {
			ToastShow.getInstance(context).show("网络不可用，请检查网络设置");
		}
	}
}

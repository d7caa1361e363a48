/*
 * Static helpers that check connectivity and manage a single shared loading dialog.
 */
package tsou.lib.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import tsou.lib.R;

public class Utils {
	private static ProgressDialog sDialog;

	/** 网络是否可用 */
	public static boolean isConnect(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Both a missing service and no active network count as disconnected.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** 显示加载对话框 */
	public static void onCreateDialog(Activity activity) {
		// Dismisses any previous dialog first, so sDialog tracks at most one. Without this, an
		// earlier dialog could no longer be closed through this class.
		onfinishDialog();
		sDialog = ProgressDialog.show(activity, null, activity.getString(R.string.data_loading));
	}

	public static void onfinishDialog() {
		if (sDialog != null) {
			sDialog.dismiss();
			// Clearing the field makes repeated finish calls harmless.
			sDialog = null;
		}
	}
}

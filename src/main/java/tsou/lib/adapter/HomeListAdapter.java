/*
 * Adapter for channel items; it uses the base icon-and-title row unchanged.
 */
package tsou.lib.adapter;

import android.content.Context;

import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.ChannelBean;

public class HomeListAdapter extends TsouAdapter<ChannelBean> {
	public HomeListAdapter(Context context) {
		super(context);
	}
}

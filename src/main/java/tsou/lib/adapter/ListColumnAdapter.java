/*
 * Adapter for channel columns; it uses the base icon-and-title row unchanged.
 */
package tsou.lib.adapter;

import android.content.Context;

import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.ChannelBean;

public class ListColumnAdapter extends TsouAdapter<ChannelBean> {
	public ListColumnAdapter(Context context) {
		super(context);
	}
}

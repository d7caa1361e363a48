/*
 * Adapter for show items; it uses the base icon-and-title row unchanged.
 */
package tsou.lib.adapter;

import android.content.Context;

import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.ShowBean;

public class ShowAdapter extends TsouAdapter<ShowBean> {
	public ShowAdapter(Context context) {
		super(context);
	}
}

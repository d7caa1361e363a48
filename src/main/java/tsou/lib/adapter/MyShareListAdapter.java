/*
 * Adapter for shared items; it uses the base icon-and-title row unchanged.
 */
package tsou.lib.adapter;

import android.content.Context;

import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.ShareBean;

public class MyShareListAdapter extends TsouAdapter<ShareBean> {
	public MyShareListAdapter(Context context) {
		super(context);
	}
}

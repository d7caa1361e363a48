/*
 * Adapter for needs items; it uses the base icon-and-title row unchanged.
 */
package tsou.lib.adapter;

import android.content.Context;

import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.NeedsBean;

public class NeedsAdapter extends TsouAdapter<NeedsBean> {
	public NeedsAdapter(Context context) {
		super(context);
	}
}

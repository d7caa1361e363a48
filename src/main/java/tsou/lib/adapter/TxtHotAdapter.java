/*
 * Adapter for hot text items; it uses the base icon-and-title row unchanged.
 */
package tsou.lib.adapter;

import android.content.Context;

import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.ImageListBean;

public class TxtHotAdapter extends TsouAdapter<ImageListBean> {
	public TxtHotAdapter(Context context) {
		super(context);
	}
}

/*
 * Adapter for top text items; it uses the base icon-and-title row unchanged.
 */
package tsou.lib.adapter;

import android.content.Context;

import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.ImageListBean;

public class TxtTopAdapter extends TsouAdapter<ImageListBean> {
	public TxtTopAdapter(Context context) {
		super(context);
	}
}

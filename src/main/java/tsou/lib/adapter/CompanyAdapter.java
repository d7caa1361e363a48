/*
 * Adapter for company items; it uses the base icon-and-title row unchanged.
 */
package tsou.lib.adapter;

import android.content.Context;

import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.ImageListBean;

public class CompanyAdapter extends TsouAdapter<ImageListBean> {
	public CompanyAdapter(Context context) {
		super(context);
	}
}

/*
 * Adapter for product items; it uses the base icon-and-title row unchanged.
 */
package tsou.lib.adapter;

import android.content.Context;

import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.ImageListBean;

public class ProductAdapter extends TsouAdapter<ImageListBean> {
	public ProductAdapter(Context context) {
		super(context);
	}
}

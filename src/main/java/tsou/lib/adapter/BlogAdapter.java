/*
 * Adapter for blog items; it uses the base icon-and-title row unchanged.
 */
package tsou.lib.adapter;

import android.content.Context;

import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.BlogBean;

public class BlogAdapter extends TsouAdapter<BlogBean> {
	public BlogAdapter(Context context) {
		super(context);
	}
}

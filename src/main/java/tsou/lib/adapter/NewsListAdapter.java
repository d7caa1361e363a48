/*
 * Adapter for news items; it uses the base icon-and-title row unchanged.
 */
package tsou.lib.adapter;

import android.content.Context;

import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.NewsListBean;

public class NewsListAdapter extends TsouAdapter<NewsListBean> {
	public NewsListAdapter(Context context) {
		super(context);
	}
}

/*
 * Adapter for comment items; it uses the base icon-and-title row unchanged.
 */
package tsou.lib.adapter;

import android.content.Context;

import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.MyCommentsBean;

public class CommentsAdapter extends TsouAdapter<MyCommentsBean> {
	public CommentsAdapter(Context context) {
		super(context);
	}
}

/*
 * Adapter for group items; it uses the base icon-and-title row unchanged.
 */
package tsou.lib.adapter;

import android.content.Context;

import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.ImageListBean;

public class GroupAdapter extends TsouAdapter<ImageListBean> {
	public GroupAdapter(Context context) {
		super(context);
	}
}

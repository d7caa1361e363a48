/*
 * Adapter for image items; it uses the base icon-and-title row unchanged.
 */
package tsou.lib.adapter;

import android.content.Context;

import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.ImageListBean;

public class ImageAdapter extends TsouAdapter<ImageListBean> {
	public ImageAdapter(Context context) {
		super(context);
	}
}

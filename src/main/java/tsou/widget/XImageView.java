/*
 * ImageView that loads a picture by address through the shared ImageLoader. Addresses that do not
 * start with http are taken as relative to NetworkConstant.url_image.
 */
package tsou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import tsou.lib.config.NetworkConstant;
import tsou.lib.util.HelpClass;

/**
 * 按网址加载图片的ImageView，相对地址在服务器图片目录下
 */
public class XImageView extends ImageView {
	public XImageView(Context context) {
		super(context);
	}

	public XImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageURL(String url) {
		// An empty address, or an image loader that is not yet initialised, leaves the current
		// image unchanged.
		if (HelpClass.isEmpty(url) || !ImageLoader.getInstance().isInited()) {
			return;
		}
		// The prefix check matches both http and https addresses.
		if (!url.startsWith("http")) {
			url = NetworkConstant.url_image + url;
		}
		ImageLoader.getInstance().displayImage(url, this);
	}
}

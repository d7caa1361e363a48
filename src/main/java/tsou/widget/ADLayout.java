/*
 * Banner that flips through up to TsouConfig.AD_SIZE ad images, one XImageView per item, and hides
 * itself when it has none. While touched, it asks the parent of an outer pager view not to
 * intercept, so swipes stay with the banner.
 */
package tsou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import java.util.List;

import tsou.lib.bean.ImageListBean;
import tsou.lib.config.TsouConfig;

/**
 * 广告条：轮流显示频道的广告图片
 */
public class ADLayout extends ViewFlipper {
	private View mPager;

	public ADLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The interval is in milliseconds, so once flipping starts the banner shows a new image
		// every 3 seconds.
		setFlipInterval(3000);
	}

	/** 外层翻页控件，触摸广告时不让它翻页 */
	public void setPager(View pager) {
		mPager = pager;
	}

	public void setData(List<ImageListBean> list) {
		removeAllViews();
		// A null list adds nothing. Items beyond AD_SIZE are ignored.
		for (int i = 0; list != null && i < list.size() && i < TsouConfig.AD_SIZE; i++) {
			XImageView image = new XImageView(getContext());
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			image.setContentDescription(list.get(i).getTitle());
			image.setImageURL(list.get(i).getLogo());
			addView(image);
		}
		setVisibility(getChildCount() > 0 ? VISIBLE : GONE);
		// Flipping needs at least two images, so a single ad stays still.
		if (TsouConfig.AD_AUTO_SCROLL && getChildCount() > 1) {
			startFlipping();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Runs on every intercepted event, and only after setPager has given a pager that is
		// attached to a parent.
		if (mPager != null && mPager.getParent() != null) {
			mPager.getParent().requestDisallowInterceptTouchEvent(true);
		}
		return super.onInterceptTouchEvent(ev);
	}
}

/*
 * Vertical layout with a horizontally scrolling row of channel titles above a ViewFlipper of
 * pages. Tapping a title shows the page at the same index, colours that title red and the others
 * light grey, and notifies the listener. setDataSource rebuilds both rows from scratch and selects
 * the first page.
 */
package tsou.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

import tsou.lib.bean.ChannelBean;
import tsou.lib.config.StaticConstant;

/**
 * 频道标题栏 + 频道页面，点击标题切换页面
 */
public class MenuViewPager extends LinearLayout {
	public interface OnPageChangedListener {
		void onPageChanged(int position);
	}

	private final LinearLayout mTitles;
	private final ViewFlipper mPages;
	/**
	 * The number of titles that share the screen width. It is read in setDataSource, so set it
	 * before that call.
	 */
	private int mMaxVisibableItem = 4;
	private OnPageChangedListener mListener;

	public MenuViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		HorizontalScrollView scroll = new HorizontalScrollView(context);
		mTitles = new LinearLayout(context);
		scroll.addView(mTitles);
		addView(scroll, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		mPages = new ViewFlipper(context);
		// Height 0 with weight 1 lets the pages fill all space below the title row.
		addView(mPages, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	public void setMaxVisibableItem(int count) {
		mMaxVisibableItem = count;
	}

	public void setOnPageChangedListener(OnPageChangedListener listener) {
		mListener = listener;
	}

	public View getViewPager() {
		return mPages;
	}

	public void setDataSource(List<ChannelBean> channels, List<View> views) {
		mTitles.removeAllViews();
		mPages.removeAllViews();
		// A screen width of 720 with 4 items gives 180 pixels per title. When the width is not
		// known, the titles wrap their text.
		int width = StaticConstant.sWidth > 0 ? StaticConstant.sWidth / mMaxVisibableItem
				: LayoutParams.WRAP_CONTENT;
		// The loop runs over views, so channels must hold at least as many entries.
		for (int i = 0; i < views.size(); i++) {
			// Copied into a final local so each click listener keeps its own index.
			final int position = i;
			TextView title = new TextView(getContext());
			title.setText(channels.get(i).getTitle());
			title.setGravity(Gravity.CENTER);
			title.setPadding(0, 16, 0, 16);
			title.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					setCurrentItem(position);
				}
			});
			mTitles.addView(title, width, LayoutParams.WRAP_CONTENT);
			mPages.addView(views.get(i));
		}
		// An empty list leaves nothing selected and does not call the listener.
		if (!views.isEmpty()) {
			setCurrentItem(0);
		}
	}

	private void setCurrentItem(int position) {
		mPages.setDisplayedChild(position);
		// Assumes every child of mTitles is a TextView, which holds because setDataSource adds
		// only those.
		for (int i = 0; i < mTitles.getChildCount(); i++) {
			((TextView) mTitles.getChildAt(i)).setTextColor(i == position ? Color.RED : Color.LTGRAY);
		}
		if (mListener != null) {
			mListener.onPageChanged(position);
		}
	}
}

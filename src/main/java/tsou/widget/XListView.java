/*
 * ListView with a fixed footer text that works as a load-more button. Tapping the text, or calling
 * startLoadMore, shows the loading string and calls the listener. When the page arrives, the owner
 * calls stopLoadMore and setPullLoadEnable.
 */
package tsou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import tsou.lib.R;

/**
 * 底部可点击“加载更多”的ListView
 */
public class XListView extends ListView {
	public interface OnLoadMoreListener {
		void onLoadMore();
	}

	private final TextView mFooterText;
	private OnLoadMoreListener mListener;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The text sits inside a wrapper layout, so hiding the text collapses the footer while the
		// footer view itself stays in the list.
		LinearLayout footer = new LinearLayout(context);
		mFooterText = new TextView(context);
		mFooterText.setGravity(Gravity.CENTER);
		mFooterText.setPadding(0, 20, 0, 20);
		// Stays hidden until setPullLoadEnable(true).
		mFooterText.setVisibility(GONE);
		mFooterText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		footer.addView(mFooterText, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Added as not selectable, so taps reach only the text's own click listener.
		addFooterView(footer, null, false);
	}

	public void setOnLoadMoreListener(OnLoadMoreListener listener) {
		mListener = listener;
	}

	/** 是否显示底部加载更多 */
	public void setPullLoadEnable(boolean enable) {
		mFooterText.setVisibility(enable ? VISIBLE : GONE);
	}

	public void setFooterText(int resId) {
		mFooterText.setText(resId);
	}

	public void startLoadMore() {
		// The loading text is set before the listener runs, so a listener that finishes at once
		// and calls stopLoadMore ends on the normal label.
		mFooterText.setText(R.string.data_loading);
		if (mListener != null) {
			mListener.onLoadMore();
		}
	}

	public void stopLoadMore() {
		// Resets to the fixed label and replaces any text from setFooterText. Callers that want a
		// custom text must call setFooterText afterwards.
		mFooterText.setText("加载更多");
	}
}

/*
 * Keeps one process-wide record of the bottom tabs. The tab screen calls init with its
 * ActivityGroup and container, registers a TabSpac for each position, and then calls
 * startTabActivity. That method replaces the container's content with the decor view of that
 * position's child activity and records it as the current position.
 */
package tsou.lib.util;

import android.app.ActivityGroup;
import android.content.Intent;
import android.view.ViewGroup;

/**
 * 底部tab：每个位置在tab主界面中显示的Activity
 */
public class TabManager {
	private static TabManager instance;
	private ActivityGroup mHost;
	private ViewGroup mContainer;
	private TabSpac[] mTabSpacs;
	private int mCurPosition;

	public static synchronized TabManager instance() {
		if (instance == null) {
			instance = new TabManager();
		}
		return instance;
	}

	public class TabSpac {
		final String tag;
		final Intent intent;

		public TabSpac(String tag, Intent intent) {
			this.tag = tag;
			this.intent = intent;
		}
	}

	/** 由tab主界面调用 */
	public void init(ActivityGroup host, ViewGroup container, int count) {
		mHost = host;
		mContainer = container;
		// Drops any earlier specs. count fixes the valid positions as 0 to count - 1.
		mTabSpacs = new TabSpac[count];
	}

	public int getCurPosition() {
		return mCurPosition;
	}

	public void setTabSpac(int position, TabSpac spac) {
		// init must run first. A position outside 0 to count - 1 throws.
		mTabSpacs[position] = spac;
	}

	/** 在tab主界面中显示该位置的Activity */
	public void startTabActivity(int position) {
		mCurPosition = position;
		TabSpac spac = mTabSpacs[position];
		mContainer.removeAllViews();
		// The child id is tag plus position, so tag "home" at position 0 gives "home0". The same
		// tag at two positions therefore yields two distinct ids.
		mContainer.addView(mHost.getLocalActivityManager()
				.startActivity(spac.tag + position, spac.intent).getDecorView(),
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}
}

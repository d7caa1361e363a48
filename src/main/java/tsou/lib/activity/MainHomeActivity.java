/*
 * Home screen that hosts a MenuView in a plain FrameLayout. It passes the launch intent to the
 * MenuView and forwards key events and activity results to it.
 */
package tsou.lib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import tsou.lib.base.TsouActivity;
import tsou.lib.view.MenuView;

/**
 * 首页：广告和频道
 */
public class MainHomeActivity extends TsouActivity {
	private MenuView mMenuView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout frame = new FrameLayout(this);
		setContentView(frame);
		mMenuView = new MenuView(this);
		mMenuView.setIntent(getIntent());
		frame.addView(mMenuView.getView());
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// MenuView handles each key first; the default handling runs only if MenuView does not
		// consume the event.
		return mMenuView.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are forwarded so screens the menu launched can report back to it.
		mMenuView.onActivityResult(requestCode, resultCode, data);
	}
}

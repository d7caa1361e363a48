/*
 * Launches AppStart in Robolectric under different TsouConfig boot flags and checks which activity
 * it starts next, read from the application's queue of started intents. Each test runs against its
 * own MobiSoftServer from TestHost. The boot flags are static fields shared by every test in the
 * JVM, so tests that change them rely on tearDown to put them back. The first test follows the
 * launch further: it builds MainTabhostActivity from the captured intent and reads the home page's
 * channel titles once they have loaded.
 */
package tsou.lib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.time.Duration;

import mobisoft.MobiSoftServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tsou.TestHost;
import tsou.lib.R;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.lib.config.TsouRescourse;

/** Start: AppStart as the host launches it, with the app's config, then its splash and guide branches. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestHost.SandboxPackageManager.class)
public class AppStartTest {
	private MobiSoftServer server;

	@Before
	public void setUp() throws Exception {
		server = TestHost.startServer();
	}

	@After
	public void tearDown() {
		server.stop();
		// These fields are static, so without this reset a splash, a guide or a 50 ms splash time
		// set by one test would carry into the next one.
		TsouConfig.BOOT_NEED_SPLASH = false;
		TsouConfig.BOOT_NEED_GUIDE = false;
		TsouConfig.BOOT_HAS_MULTI_SPLASH = false;
		TsouConfig.BOOT_SPLASH_TIME = 2000;
	}

	/**
	 * Takes and removes the oldest intent the application was asked to start, so each call sees a
	 * given launch only once. It gives null when nothing was started, and the guide test relies on
	 * that.
	 */
	private Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void startOpensTheTabHostWithHomeChannels() throws Exception {
		Activity start = Robolectric.buildActivity(AppStart.class).setup().get();
		System.out.println("screen: AppStart " + StaticConstant.sWidth + "x" + StaticConstant.sHeight);
		assertTrue(StaticConstant.sWidth > 0);
		assertEquals("tsou.project.mlmianyang.ui", StaticConstant.packageName);
		// With no splash and no guide, the tab host is already queued straight after setup, before
		// any looper time has passed.
		Intent next = nextStarted();
		assertEquals(MainTabhostActivity.class.getName(), next.getComponent().getClassName());
		// Moving the main looper on by 2 s runs the tasks posted with a delay, and only after that
		// is AppStart expected to be finishing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(start.isFinishing());

		Activity host = Robolectric.buildActivity(MainTabhostActivity.class, next).setup().get();
		RadioGroup tabs = (RadioGroup) host.findViewById(R.id.tab_group);
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < tabs.getChildCount(); i++) {
			names.append(((RadioButton) tabs.getChildAt(i)).getText()).append(' ');
		}
		System.out.println("screen: MainTabhostActivity, tabs: " + names);
		assertEquals("首页 个人中心 搜索 地图 ", names.toString());
		assertEquals(1, tabs.getCheckedRadioButtonId());
		// The tab host runs its tabs as child activities, and the current one in its
		// LocalActivityManager is the page of the checked tab.
		final Activity home = ((MainTabhostActivity) host).getLocalActivityManager().getCurrentActivity();
		assertTrue(home instanceof MainHomeActivity);
		// Channels load off the main thread, so TestHost.await polls until the pager is visible
		// before its children are read.
		TestHost.await(() -> home.findViewById(R.id.menuViewPager).isShown());
		ViewGroup titles = (ViewGroup) ((ViewGroup) ((ViewGroup) home.findViewById(R.id.menuViewPager))
				.getChildAt(0)).getChildAt(0);
		StringBuilder channels = new StringBuilder();
		for (int i = 0; i < titles.getChildCount(); i++) {
			channels.append(((TextView) titles.getChildAt(i)).getText()).append(' ');
		}
		System.out.println("screen: MainHomeActivity, channels: " + channels);
		assertEquals("绵阳新闻 论坛 关于我们 ", channels.toString());
	}

	@Test
	public void splashFadesThenSkips() {
		TsouConfig.BOOT_NEED_SPLASH = true;
		Activity start = Robolectric.buildActivity(AppStart.class).setup().get();
		assertTrue(start.findViewById(R.id.logo).isShown());
		// Three seconds of looper time covers the 2000 ms splash time that tearDown restores.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(MainTabhostActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void multiFrameSplashRunsItsFrames() throws Exception {
		TsouConfig.BOOT_NEED_SPLASH = true;
		TsouConfig.BOOT_HAS_MULTI_SPLASH = true;
		// A 50 ms splash time lets the frames finish inside the 600 ms of looper time used below.
		TsouConfig.BOOT_SPLASH_TIME = 50;
		Robolectric.buildActivity(AppStart.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		// peekNextStartedActivity looks at the queue without removing anything, so the awaited
		// launch is still there for nextStarted to take.
		TestHost.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		assertEquals(MainTabhostActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	/**
	 * Fakes one left swipe: down at x 500, a move to 300, then up at 100, all at y 300 and 10 ms
	 * apart, sharing down time t.
	 */
	private static void swipeLeft(View view) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 300, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 300, 300, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 300, 0));
	}

	@Test
	public void guideShowsStartOnLastPageAndIsRememberedAfterFirstRun() {
		TsouConfig.BOOT_NEED_GUIDE = true;
		// With two guide images, a single left swipe reaches the last page, where the start button
		// appears.
		TsouRescourse.drawable.GUARD_ARRAY = new int[] { R.drawable.bg_inbody, R.drawable.default_icon2 };
		Activity start = Robolectric.buildActivity(AppStart.class).setup().get();
		View startButton = start.findViewById(R.id.ivStart);
		assertFalse(startButton.isShown());
		swipeLeft(start.findViewById(R.id.logo));
		assertTrue(startButton.isShown());
		assertEquals(null, nextStarted());
		startButton.performClick();
		assertEquals(MainTabhostActivity.class.getName(), nextStarted().getComponent().getClassName());
		// isFirst is read with a default of true, so false here shows the click stored it in the
		// "myfile" preferences.
		assertFalse(start.getSharedPreferences("myfile", Context.MODE_PRIVATE).getBoolean("isFirst", true));

		// The guide flag is still set, yet this second start goes straight to the tab host because
		// isFirst is now false.
		Robolectric.buildActivity(AppStart.class).setup();
		assertEquals(MainTabhostActivity.class.getName(), nextStarted().getComponent().getClassName());
	}
}

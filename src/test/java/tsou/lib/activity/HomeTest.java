/*
 * Covers MainHomeActivity, TypeListActivity, SingleView and WebViewShow against a MobiSoftServer
 * that is started and stopped around each test. Content loads off the main thread, so every check
 * on loaded data goes through TestHost.await. Views are reached by position: menuViewPager's child
 * 0 holds the strip of channel titles and child 1 holds the channel pages.
 */
package tsou.lib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import mobisoft.MobiSoftServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tsou.TestHost;
import tsou.lib.R;
import tsou.lib.bean.ChannelBean;
import tsou.lib.util.Skip;

/** Home channels, single page, lists with paging, web page, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	private MobiSoftServer server;

	@Before
	public void setUp() throws Exception {
		server = TestHost.startServer();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Counts data rows by leaving out footers. For example, 11 adapter items with one footer give
	 * 10, which is a full page of MobiSoftServer.PAGE_SIZE.
	 */
	private static int rows(ListView list) {
		return list.getAdapter().getCount() - list.getFooterViewsCount();
	}

	@Test
	public void homeShowsAdsAndChannelPagesReloadsOnResultAndFinishesOnBack() throws Exception {
		MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
		TestHost.await(() -> home.findViewById(R.id.menuViewPager).isShown());
		ViewGroup ads = (ViewGroup) home.findViewById(R.id.adLayout);
		// The test expects two ad views and three channel pages. The third page is a single page,
		// since it holds singleTitle.
		assertEquals(2, ads.getChildCount());
		assertTrue(ads.isShown());
		ViewGroup pages = (ViewGroup) ((ViewGroup) home.findViewById(R.id.menuViewPager)).getChildAt(1);
		assertEquals(3, pages.getChildCount());
		assertTrue(pages.getChildAt(2).findViewById(R.id.singleTitle) != null);
		// The first channel page is a ListView filled with its first page of ten rows.
		final ListView news = (ListView) pages.getChildAt(0);
		TestHost.await(() -> rows(news) == 10);

		ViewGroup titles = (ViewGroup) ((ViewGroup) ((ViewGroup) home.findViewById(R.id.menuViewPager)).getChildAt(0)).getChildAt(0);
		// The second title switches to the forum channel. That channel shows a publish button,
		// which opens EditBBSReport for its chid "102". Going back to the first channel hides the
		// button again.
		titles.getChildAt(1).performClick();
		TextView publish = (TextView) home.findViewById(R.id.main_right_btn);
		assertTrue(publish.isShown());
		assertEquals("发布", publish.getText().toString());
		publish.performClick();
		Intent report = shadowOf(home).getNextStartedActivity();
		assertEquals(EditBBSReport.class.getName(), report.getComponent().getClassName());
		assertEquals("102", report.getStringExtra("ExtraChid"));
		titles.getChildAt(0).performClick();
		assertFalse(publish.isShown());

		// A result for request 100 with RESULT_OK is expected to empty the news list at once and
		// then load it again.
		home.onActivityResult(100, Activity.RESULT_OK, null);
		assertEquals(0, rows(news));
		TestHost.await(() -> rows(news) == 10);

		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(home.isFinishing());
	}

	@Test
	public void listLoadsTheNextPageUntilTheLast() throws Exception {
		// Gson's fromJson on a string reads leniently, so the unquoted keys and single-quoted
		// values here still parse.
		ChannelBean cb = new com.google.gson.Gson().fromJson(
				"{chid:'101',type:'news',typeid:'0',title:'绵阳新闻'}", ChannelBean.class);
		Intent intent = new Skip(org.robolectric.RuntimeEnvironment.getApplication()).getListIntent(cb);
		Activity list = Robolectric.buildActivity(TypeListActivity.class, intent).setup().get();
		assertEquals("绵阳新闻", ((TextView) list.findViewById(R.id.main_title_tv)).getText().toString());
		final ListView view = (ListView) list.findViewById(R.id.xListView);
		TestHost.await(() -> rows(view) == 10);
		// After a full first page the footer's text is visible. One click loads page two, which
		// holds only 2 items (12 − 10), fewer than a full page, so the footer is then hidden.
		TextView more = findFooter(view);
		assertTrue(more.getVisibility() == View.VISIBLE);
		more.performClick();
		TestHost.await(() -> rows(view) == 12);
		assertEquals(View.GONE, more.getVisibility());
	}

	/**
	 * For the last position, which is the footer, HeaderViewListAdapter returns the footer view
	 * itself. Its first child is the text read here.
	 */
	private static TextView findFooter(ListView view) {
		ViewGroup footer = (ViewGroup) view.getAdapter().getView(view.getAdapter().getCount() - 1, null, view);
		return (TextView) footer.getChildAt(0);
	}

	@Test
	public void singlePageShowsTheFirstItemAndHidesItsEmptyLogo() throws Exception {
		Intent intent = new Intent().putExtra("ExtraChid", "56007").putExtra("ExtraType", "news");
		Activity host = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
		// SingleView takes the home activity as its host and an intent naming channel 56007 of
		// type news.
		tsou.lib.view.SingleView single = new tsou.lib.view.SingleView(host, intent);
		final View view = single.getView();
		final TextView title = (TextView) view.findViewById(R.id.singleTitle);
		TestHost.await(() -> title.getText().length() > 0);
		assertEquals("绵阳简介", title.getText().toString());
		// Once an item has loaded, the empty logo is hidden. The WebView, the fourth child beside
		// the title, loads the News_Content page of item 50.
		assertEquals(View.GONE, view.findViewById(R.id.logo).getVisibility());
		WebView web = (WebView) ((ViewGroup) title.getParent()).getChildAt(3);
		assertEquals("http://appserver.example/MobiSoft/News_Content?id=50",
				shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void failedChannelLoadOffersRetryAndEmptyListSaysSo() throws Exception {
		// The server is stopped before the home activity starts, so the channel load fails and the
		// help text offers a retry. Clicking it after the restart shows the pager.
		server.stop();
		MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
		final TextView help = (TextView) home.findViewById(R.id.listHelpText);
		TestHost.await(() -> help.getText().toString().equals(home.getString(R.string.data_load_try)));
		server = TestHost.startServer();
		help.performClick();
		TestHost.await(() -> home.findViewById(R.id.menuViewPager).isShown());

		// Channel 999 is expected to have no channels under it. The help text then says
		// data_load_empty and, unlike in the failure case, takes no clicks.
		Intent empty = new Intent().putExtra("ExtraChid", "999");
		MainHomeActivity none = Robolectric.buildActivity(MainHomeActivity.class, empty).setup().get();
		final TextView noneHelp = (TextView) none.findViewById(R.id.listHelpText);
		TestHost.await(() -> noneHelp.getText().toString().equals(none.getString(R.string.data_load_empty)));
		assertFalse(noneHelp.hasOnClickListeners());
	}

	@Test
	public void webPageLoadsItsUrlUnderItsTitle() {
		// WebViewShow takes its URL and title from these extras, and the WebView is the first
		// child of main_content.
		Intent intent = new Intent().putExtra("ExtraWebUrl", "http://map.baidu.com/").putExtra("ExtraTitle", "地图");
		Activity web = Robolectric.buildActivity(WebViewShow.class, intent).setup().get();
		assertEquals("地图", ((TextView) web.findViewById(R.id.main_title_tv)).getText().toString());
		WebView view = (WebView) ((ViewGroup) web.findViewById(R.id.main_content)).getChildAt(0);
		assertEquals("http://map.baidu.com/", shadowOf(view).getLastLoadedUrl());
	}
}

/*
 * Opens the cart the way a SHOPPING app user would, from PersonalCenterActivity's my_shopping
 * button, logged in as user "1" against a MobiSoftServer started for each test. Setup then waits
 * for the list to show four child views. Helpers read rows by their on-screen position, the total
 * label and the unwrapped ShoppingAdapter. One test goes through ticking, changing a quantity,
 * deleting and ordering. The other checks the refusals, a read-only adapter, and the toasts shown
 * when the server is down or the cart is empty.
 */
package tsou.lib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

import mobisoft.MobiSoftServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tsou.TestHost;
import tsou.lib.R;
import tsou.lib.adapter.ShoppingAdapter;
import tsou.lib.base.AppShareData;
import tsou.lib.bean.ShoppingBean;
import tsou.lib.config.TsouConfig;

/** Shopping cart, opened from the personal centre of a SHOPPING app, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
	private MobiSoftServer server;
	private MainShopcartActivity cart;
	private ListView list;

	@Before
	public void setUp() throws Exception {
		server = TestHost.startServer();
		TsouConfig.APP_CATEGORY = TsouConfig.Category.SHOPPING;
		// Clears whatever an earlier test stored under "checkarray", so it can't carry over into
		// this one.
		RuntimeEnvironment.getApplication().getSharedPreferences("checkarray", 0).edit().clear().commit();
		AppShareData.userId = "1";
		Activity centre = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
		centre.findViewById(R.id.my_shopping).performClick();
		Intent intent = shadowOf(centre).getNextStartedActivity();
		cart = Robolectric.buildActivity(MainShopcartActivity.class, intent).setup().get();
		list = (ListView) cart.findViewById(R.id.xListView);
		TestHost.await(() -> list.getChildCount() == 4);
	}

	@After
	public void tearDown() {
		server.stop();
		AppShareData.userId = "";
	}

	/**
	 * i counts the list's child views on screen, not adapter positions.
	 */
	private View row(int i, int id) {
		return list.getChildAt(i).findViewById(id);
	}

	private String total() {
		return ((TextView) cart.findViewById(R.id.tvTotal)).getText().toString();
	}

	private ShoppingAdapter adapter() {
		// ListView wraps its adapter in a HeaderViewListAdapter when it has header or footer
		// views, and unwrapping it gives back the ShoppingAdapter.
		return (ShoppingAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	/** Draws every row again, as scrolling or a refresh does. */
	private void redraw() throws InterruptedException {
		// Rebinding every row checks that ticks and quantities are kept in the data, not in the
		// row views.
		adapter().notifyDataSetChanged();
		TestHost.await(() -> !list.isLayoutRequested());
		TestHost.await(() -> true);
	}

	/**
	 * Searches depth-first for the first NumberPicker under v and gives null if there is none.
	 * Views that aren't groups skip the loop.
	 */
	private static NumberPicker picker(View v) {
		if (v instanceof NumberPicker) {
			return (NumberPicker) v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			NumberPicker p = picker(((ViewGroup) v).getChildAt(i));
			if (p != null) {
				return p;
			}
		}
		return null;
	}

	@Test
	public void tickChangeQuantityDeleteAndOrder() throws Exception {
		assertEquals("茶叶", ((TextView) row(0, R.id.title)).getText().toString());
		assertEquals("2", ((TextView) row(1, R.id.num)).getText().toString());
		// Worked totals: rows 0 and 1 ticked give 21.00 and row 1 alone gives 11.00. So row 0
		// counts for 10.00, and row 1, at quantity 2, for 5.50 each.
		row(0, R.id.checkBox).performClick();
		row(1, R.id.checkBox).performClick();
		TestHost.await(() -> total().equals("合计：21.00元"));
		row(0, R.id.checkBox).performClick();
		TestHost.await(() -> total().equals("合计：11.00元"));
		redraw();
		assertTrue(((CheckBox) row(1, R.id.checkBox)).isChecked());
		assertEquals("合计：11.00元", total());
		// Hands row 1's view to getView for position 0, as recycling does. Clicks on it must then
		// tick and untick item 0, taking the total to 21.00 and back to 11.00.
		View recycled = adapter().getView(0, list.getChildAt(1), list);
		recycled.findViewById(R.id.checkBox).performClick();
		TestHost.await(() -> total().equals("合计：21.00元"));
		recycled.findViewById(R.id.checkBox).performClick();
		TestHost.await(() -> total().equals("合计：11.00元"));
		redraw();

		row(1, R.id.num).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// Quantity 3 on the only ticked row gives 3 × 5.50 = 16.50. The wait also covers the list
		// showing the new quantity.
		picker(dialog.getWindow().getDecorView()).setValue(3);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestHost.await(() -> total().equals("合计：16.50元") && list.getChildCount() == 4
				&& ((TextView) row(1, R.id.num)).getText().toString().equals("3"));
		redraw();
		assertEquals("合计：16.50元", total());

		// Row 0 is unticked, so deleting it leaves three children and keeps the total at 16.50.
		row(0, R.id.delete).performClick();
		TestHost.await(() -> list.getChildCount() == 3);
		assertEquals(cart.getString(R.string.deleteSuccess), ShadowToast.getTextOfLatestToast());
		assertEquals("米粉", ((TextView) row(0, R.id.title)).getText().toString());
		TestHost.await(() -> total().equals("合计：16.50元"));

		// The order intent carries ExtraType "address" and, under "uncheckedList", the items left
		// unticked, which here means the group-purchase set.
		cart.findViewById(R.id.btnOrder).performClick();
		Intent address = shadowOf(cart).getNextStartedActivity();
		assertEquals("address", address.getStringExtra("ExtraType"));
		List<?> unchecked = (List<?>) address.getSerializableExtra("uncheckedList");
		assertEquals("团购套餐", ((ShoppingBean) unchecked.get(0)).getTitle());

		cart.findViewById(R.id.main_right_btn).performClick();
		assertEquals(MainOrderActivity.class.getName(),
				shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void refusesGroupQuantityEmptyOrderAndReportsFailures() throws Exception {
		// Row 2 is a group-purchase item, so a click on its quantity gives the toast saying its
		// quantity can only be 1.
		row(2, R.id.num).performClick();
		assertEquals("团购购买数量只能为1", ShadowToast.getTextOfLatestToast());
		// Nothing has been ticked in this test, so the order is refused.
		cart.findViewById(R.id.btnOrder).performClick();
		assertEquals("您还没有选择任何商品", ShadowToast.getTextOfLatestToast());

		// An adapter built with false over the same items hides the delete button, as row 0 shows.
		ShoppingAdapter readOnly = new ShoppingAdapter(cart, false);
		readOnly.refresh(adapter().getList());
		assertEquals(View.GONE, readOnly.getView(0, null, list).findViewById(R.id.delete).getVisibility());

		// With the server down, a delete shows delete_error. A newly built cart shows "加载失败", and
		// its latest dialog is no longer showing.
		server.stop();
		row(0, R.id.delete).performClick();
		TestHost.await(() -> cart.getString(R.string.delete_error).equals(ShadowToast.getTextOfLatestToast()));
		Robolectric.buildActivity(MainShopcartActivity.class).setup();
		TestHost.await(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		server = TestHost.startServer();
		// User "2" is expected to have no cart items, so the cart reports not_data.
		AppShareData.userId = "2";
		Robolectric.buildActivity(MainShopcartActivity.class).setup();
		TestHost.await(() -> cart.getString(R.string.not_data).equals(ShadowToast.getTextOfLatestToast()));
	}
}

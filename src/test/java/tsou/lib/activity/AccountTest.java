/*
 * Robolectric tests that drive the login, register, personal centre, edit, post and search screens
 * against a server that TestHost starts fresh for each test. setUp and tearDown clear the static
 * AppShareData.userId, so no test starts logged in because of another. Each test fills EditTexts,
 * clicks buttons, and waits with TestHost.await for a toast, a list size, a finished screen or a
 * tab switch. Outcomes are read from toast texts, adapter counts, recorded intents and static
 * AppShareData fields.
 */
package tsou.lib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import mobisoft.MobiSoftServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import tsou.TestHost;
import tsou.lib.R;
import tsou.lib.base.AppShareData;
import tsou.lib.config.TsouConfig;

/** Tabs, personal centre, login/register, search, edit screens, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestHost.SandboxPackageManager.class)
public class AccountTest {
	/**
	 * A new server for each test, stopped in tearDown.
	 */
	private MobiSoftServer server;

	@Before
	public void setUp() throws Exception {
		server = TestHost.startServer();
		// The user id is static and shared, so every test starts logged out.
		AppShareData.userId = "";
	}

	@After
	public void tearDown() {
		server.stop();
		AppShareData.userId = "";
	}

	private static void fill(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static void awaitToast(String text) throws InterruptedException {
		// Toasts that depend on a server reply appear only after background work, so this polls
		// the latest toast text instead of reading it once.
		TestHost.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * Fills name and password, then clicks the given button, so one helper drives both login and
	 * register. Returns the screen so calls can be chained.
	 */
	private static Activity login(Activity screen, int button, String name, String pass) throws Exception {
		fill(screen, R.id.login_name, name);
		fill(screen, R.id.login_password, pass);
		screen.findViewById(button).performClick();
		return screen;
	}

	@Test
	public void personalTabLogsInRegistersAndLogsOut() throws Exception {
		// setup() takes the host through create, start and resume. Checking radio id 2 then
		// switches to the personal tab, which shows the login screen while logged out.
		MainTabhostActivity host = Robolectric.buildActivity(MainTabhostActivity.class).setup().get();
		((RadioGroup) host.findViewById(R.id.tab_group)).check(2);
		Activity tab = host.getLocalActivityManager().getCurrentActivity();
		assertTrue(tab instanceof LoadOrRegister);
		// An empty password is refused before any request, so the toast can be read at once
		// without waiting.
		login(tab, R.id.login_btn, "test", "");
		assertEquals("用户名和密码不能为空", ShadowToast.getTextOfLatestToast());
		// Registering the existing name test must end in the toast saying the name is taken. This
		// reply arrives asynchronously.
		login(tab, R.id.register_btn, "test", "x");
		awaitToast("注册失败，用户名已存在");
		// A new name registers, the tab switches to the personal centre, and AppShareData.userName
		// must hold that name.
		login(tab, R.id.register_btn, "小王", "pw");
		TestHost.await(() -> host.getLocalActivityManager().getCurrentActivity() instanceof PersonalCenterActivity);
		assertEquals("小王", AppShareData.userName);

		// Logging out clears the user id synchronously, and the tab goes back to the login screen.
		host.getLocalActivityManager().getCurrentActivity().findViewById(R.id.my_logout).performClick();
		assertEquals("", AppShareData.userId);
		Activity again = host.getLocalActivityManager().getCurrentActivity();
		assertTrue(again instanceof LoadOrRegister);
		// A wrong password gives the error toast. The right one reopens the personal centre in the
		// same tab.
		login(again, R.id.login_btn, "小王", "wrong");
		awaitToast("用户名或密码错误");
		login(again, R.id.login_btn, "小王", "pw");
		TestHost.await(() -> host.getLocalActivityManager().getCurrentActivity() instanceof PersonalCenterActivity);
	}

	@Test
	public void personalCentreOpensEachEntryAndLogsOutStandalone() throws Exception {
		// Acts as logged-in user 1 without sending a login request.
		AppShareData.userId = "1";
		// Started with ExtraHasBack set, as a standalone screen. In this case the test expects the
		// shopping entry to be hidden.
		Intent back = new Intent().putExtra("ExtraHasBack", true);
		Activity centre = Robolectric.buildActivity(PersonalCenterActivity.class, back).setup().get();
		assertEquals(android.view.View.GONE, centre.findViewById(R.id.my_shopping).getVisibility());
		// entries and screens are parallel arrays: clicking entries[i] must start screens[i].
		int[] entries = { R.id.my_material, R.id.my_message_comment, R.id.change_password, R.id.my_collect, R.id.my_share };
		Class<?>[] screens = { EditUserInfoActivity.class, MainCommentActivity.class, EditPasswordActivity.class,
				MainCollectionActivity.class, TypeListActivity.class };
		Intent[] opened = new Intent[entries.length];
		for (int i = 0; i < entries.length; i++) {
			centre.findViewById(entries[i]).performClick();
			// Robolectric records started intents instead of launching them, so each click's
			// intent is taken right after that click.
			opened[i] = shadowOf(centre).getNextStartedActivity();
			assertEquals(screens[i].getName(), opened[i].getComponent().getClassName());
		}
		// The comment entry passes the extra person, and the share entry opens a list whose type
		// is share.
		assertEquals("person", opened[1].getStringExtra("Extra"));
		assertEquals("share", opened[4].getStringExtra("ExtraType"));
		// Builds the comment screen from its recorded intent. It must load two rows and use the
		// title for my comments.
		Activity comments = Robolectric.buildActivity(MainCommentActivity.class, opened[1]).setup().get();
		ListView list = (ListView) comments.findViewById(R.id.xListView);
		TestHost.await(() -> list.getAdapter().getCount() == 2);
		assertEquals("我的评论", ((TextView) comments.findViewById(R.id.main_title_tv)).getText().toString());

		// Outside the tab host, logout starts the login screen and finishes the centre.
		centre.findViewById(R.id.my_logout).performClick();
		Intent login = shadowOf(centre).getNextStartedActivity();
		assertEquals(LoadOrRegister.class.getName(), login.getComponent().getClassName());
		assertTrue(centre.isFinishing());
		// Logging in as test with password 123456 on that screen must finish it and set user id 1.
		Activity standalone = login(Robolectric.buildActivity(LoadOrRegister.class, login).setup().get(),
				R.id.login_btn, "test", "123456");
		TestHost.await(standalone::isFinishing);
		assertEquals("1", AppShareData.userId);
	}

	@Test
	public void editScreensRefuseBadInputAndSaveToTheServer() throws Exception {
		AppShareData.userId = "1";
		// Empty fields are rejected on the device with a toast, before any request.
		Activity pass = Robolectric.buildActivity(EditPasswordActivity.class).setup().get();
		pass.findViewById(R.id.save_btn).performClick();
		assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
		fill(pass, R.id.old_password, "bad");
		fill(pass, R.id.new_password, "n1");
		fill(pass, R.id.new_password_again, "n2");
		// Mismatched new passwords are also rejected before any request.
		pass.findViewById(R.id.save_btn).performClick();
		assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
		fill(pass, R.id.new_password_again, "n1");
		pass.findViewById(R.id.save_btn).performClick();
		// A wrong old password is refused asynchronously. With 123456 the change succeeds, the
		// screen closes, and AppShareData.passWord holds the new password.
		awaitToast("密码修改失败，原密码错误");
		fill(pass, R.id.old_password, "123456");
		pass.findViewById(R.id.save_btn).performClick();
		TestHost.await(pass::isFinishing);
		assertEquals("n1", AppShareData.passWord);

		// The rename is checked by logging in with the new name and the password changed above.
		Activity info = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
		fill(info, R.id.user_name, "老张");
		info.findViewById(R.id.save_btn).performClick();
		TestHost.await(info::isFinishing);
		Activity relogin = login(Robolectric.buildActivity(LoadOrRegister.class).setup().get(), R.id.login_btn, "老张", "n1");
		TestHost.await(relogin::isFinishing);

		// Posts a BBS report to channel 102. The screen must finish with RESULT_OK.
		Intent post = new Intent().putExtra("ExtraChid", "102").putExtra("Extra", EditBBSReport.TASK_BBSREPORT);
		Activity report = Robolectric.buildActivity(EditBBSReport.class, post).setup().get();
		fill(report, R.id.report_title, "新帖");
		fill(report, R.id.report_content, "内容");
		report.findViewById(R.id.save_btn).performClick();
		TestHost.await(report::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(report).getResultCode());
	}

	@Test
	public void searchListsMatchesAndRefusesAnEmptyKeyword() throws Exception {
		Activity search = Robolectric.buildActivity(MainSearchActivity.class).setup().get();
		// An empty keyword is refused at once with a toast.
		search.findViewById(R.id.search_btn).performClick();
		assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
		fill(search, R.id.search_key, "新闻1");
		search.findViewById(R.id.search_btn).performClick();
		ListView list = (ListView) search.findViewById(R.id.xListView);
		// The matches for the keyword fill the search screen's list with five rows.
		TestHost.await(() -> list.getAdapter().getCount() == 5);

		// APP_CID is a static setting that changes what the group search button opens. With 1691
		// the tools page starts WebViewShow, and with 1561 the travel page starts
		// MainSearchActivity.
		TsouConfig.APP_CID = "1691";
		Intent tools = new Intent().putExtra("ExtraTitle", "便民工具");
		Activity page = Robolectric.buildActivity(TypeListActivity.class, tools).setup().get();
		page.findViewById(R.id.btn_group_search).performClick();
		assertEquals(WebViewShow.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		TsouConfig.APP_CID = "1561";
		Intent travel = new Intent().putExtra("ExtraTitle", "国内旅游");
		page = Robolectric.buildActivity(TypeListActivity.class, travel).setup().get();
		page.findViewById(R.id.btn_group_search).performClick();
		assertEquals(MainSearchActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
	}
}

/*
 * Bottom-tab host that creates one radio button for each configured tab type that yields an
 * intent. On each check it builds a fresh TabSpac for that tab and has TabManager start the tab's
 * activity in the tab_content area. Tabs are identified by position: a button's id is its index in
 * mTabs plus one, and onCheckedChanged subtracts one to get the index back.
 */
package tsou.lib.activity;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

import tsou.lib.R;
import tsou.lib.base.AppShareData;
import tsou.lib.config.TsouConfig;
import tsou.lib.config.TsouConfig.BottomType;
import tsou.lib.config.TypeConstant;
import tsou.lib.util.HelpClass;
import tsou.lib.util.Skip;
import tsou.lib.util.TabManager;

/**
 * 底部tab主界面，每个tab的Activity显示在上方
 */
public class MainTabhostActivity extends ActivityGroup implements RadioGroup.OnCheckedChangeListener {
	private final List<BottomType> mTabs = new ArrayList<BottomType>();
	private TabManager mTabManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_tabhost);
		// Types for which tabIntent returns null are skipped, so mTabs can be shorter than
		// TAB_BOTTOM_TYPE; every later index refers to mTabs, not the config array.
		for (BottomType type : TsouConfig.TAB_BOTTOM_TYPE) {
			if (tabIntent(type) != null) {
				mTabs.add(type);
			}
		}
		mTabManager = TabManager.instance();
		// TabManager needs the final tab count before any button is checked, because checking
		// triggers onCheckedChanged.
		mTabManager.init(this, (ViewGroup) findViewById(R.id.tab_content), mTabs.size());
		RadioGroup group = (RadioGroup) findViewById(R.id.tab_group);
		for (int i = 0; i < mTabs.size(); i++) {
			RadioButton button = new RadioButton(this);
			// onCheckedChanged undoes this offset; for example the third kept tab, index 2, gets
			// id 3.
			button.setId(i + 1);
			button.setText(tabIntent(mTabs.get(i)).getStringExtra("ExtraTitle"));
			// Width 0 with weight 1 shares the row evenly among the buttons.
			group.addView(button, new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
		group.setOnCheckedChangeListener(this);
		// If the default type was not kept, indexOf returns -1 and Math.max falls back to index 0,
		// id 1. The listener is registered before this check, so the initial check starts the tab.
		group.check(Math.max(mTabs.indexOf(TsouConfig.TAB_DEFAULT_CHECKED), 0) + 1);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		int position = checkedId - 1;
		// The intent is rebuilt on every check, so the personal tab follows the current login
		// state: with a user id it opens the center, otherwise it opens login, which swaps in the
		// center afterwards.
		mTabManager.setTabSpac(position,
				mTabManager.new TabSpac("tab", tabIntent(mTabs.get(position))));
		mTabManager.startTabActivity(position);
	}

	/** tab对应的界面，没有界面的类型为 null */
	private Intent tabIntent(BottomType type) {
		// Each call builds a new Intent; its ExtraTitle also labels the tab button.
		switch (type) {
		case HOME:
			return new Intent(this, MainHomeActivity.class).putExtra("ExtraTitle", "首页");
		case PERSEONAL:
			if (!HelpClass.isEmpty(AppShareData.userId)) {
				return new Intent(this, PersonalCenterActivity.class).putExtra("ExtraTitle", "个人中心");
			}
			return new Intent(this, LoadOrRegister.class).putExtra("ExtraTitle", "个人中心")
					.putExtra("Extra", LoadOrRegister.TASK_CHANGE_MAIN_TAB_BY_CLASS)
					.putExtra("DATA", PersonalCenterActivity.class);
		case SEARCH:
			return new Intent(this, MainSearchActivity.class).putExtra("ExtraTitle", "搜索");
		case COLLECTION:
			return new Intent(this, MainCollectionActivity.class).putExtra("ExtraTitle", "收藏");
		case COMMENT:
			return new Intent(this, MainCommentActivity.class).putExtra("ExtraTitle", "评论")
					.putExtra("Extra", "person");
		case SHOPPING:
			return new Intent(this, MainShopcartActivity.class).putExtra("ExtraTitle", "购物车");
		case SHARE:
			return new Skip(this).getListIntent(TypeConstant.SHARE, TypeConstant.ID_0, "", "分享");
		case MAP:
			return new Intent(this, WebViewShow.class).putExtra("ExtraTitle", "地图")
					.putExtra("ExtraWebUrl", "http://map.baidu.com/");
		case OTHER:
			return new Intent(this, TsouConfig.TAB_OTHER_CLASS).putExtra("ExtraTitle",
					TsouConfig.TAB_OTHER_TITLE);
		default:
			return null;
		}
	}
}

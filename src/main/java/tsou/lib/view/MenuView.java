/*
 * Builds a tabbed channel screen: setIntent turns the channel id into a channel-list URL, and
 * initRadioButton loads the ad banner and that list. A successful load fills mData, and initPager
 * builds one page view per channel for MenuViewPager. Page changes update the shared search
 * channel id and show or hide a "发布" button; that button opens EditBBSReport, and any activity
 * result clears and reloads the current page's list. A failed load turns the help text into a
 * retry button. initRadioButton reads mChid and httpUrl, so what it loads depends on setIntent
 * having run first.
 */
package tsou.lib.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

import tsou.lib.R;
import tsou.lib.activity.EditBBSReport;
import tsou.lib.base.TsouAdapter;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.common.Async;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.lib.config.TypeConstant;
import tsou.lib.util.HelpClass;
import tsou.lib.util.NetworkCheck;
import tsou.lib.util.ServersPort;
import tsou.lib.util.Skip;
import tsou.widget.ADLayout;
import tsou.widget.MenuViewPager;
import tsou.widget.XListView;

public class MenuView extends BaseView implements View.OnClickListener {

	private MenuViewPager mMenuViewPager;
	private ViewSwitcher mViewSwitcher;
	private ADLayout mADLayout;
	private ProgressBar mProgressBar;
	private TextView mHelpView;
	private String httpUrl;
	private String title;
	/**
	 * Index of the page last reported by onPageChanged; onActivityResult uses it to pick which
	 * page's list to reload.
	 */
	private int mPosition;

	/** 频道ID */
	private String mChid;

	/**
	 * Kept parallel to mData: the view at index i shows channel i, and both lists are handed to
	 * the pager together.
	 */
	private ArrayList<View> mPageViews = new ArrayList<View>();
	public List<ChannelBean> mData = new ArrayList<ChannelBean>();

	private boolean isLoadData;
	/**
	 * When true, initRadioButton skips the ad banner load; set through isChannel.
	 */
	private boolean isLoadChannel = false;

	public MenuView(Context context) {
		super(context);
	}

	@Override
	protected void initView() {
		mContainer = inflate(R.layout.menu_activity, null);
		mMenuViewPager = (MenuViewPager) findViewById(R.id.menuViewPager);
		mADLayout = (ADLayout) findViewById(R.id.adLayout);
		mViewSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher);
		mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
		mHelpView = (TextView) findViewById(R.id.listHelpText);

		initRadioButton();
	}

	@Override
	protected void onDataAttached(AsyncResult<? extends TsouBean> result)
			throws Exception {
	}

	@Override
	public void setIntent(Intent intent) {
		mChid = intent.getStringExtra("ExtraChid");
		// A missing extra becomes "", so later string checks see no null; an empty id leaves
		// httpUrl unset.
		mChid = mChid == null ? "" : mChid;

		if (!HelpClass.isEmpty(mChid)) {
			httpUrl = ServersPort.getInstance().Channel_List(mChid);
		}
	}
	
	/**
	 * Fluent setter returning this; it only affects initRadioButton calls made after it.
	 */
	public MenuView isChannel(boolean isLoadChannel) {
		this.isLoadChannel = isLoadChannel;
		return this;
	}

	/**
	 * Also the retry path from onClick, so it can run more than once.
	 */
	private void initRadioButton() {
		// 加载广告图片
		if (!isLoadChannel) {
			mCommonAsyncTask.taskInitAD(mADLayout, mChid, null);
		}

		mCommonAsyncTask.taskInitChannel(httpUrl,
				new Async.TaskStatusListener<AsyncResult<ChannelBean>>() {
					@Override
					public void onResult(
							AsyncResult.ResultType status,
							AsyncResult<ChannelBean> result,
							Async.LoadedFrom loadedFrom) {
						// The first branch tests status, the others result.type; a SUCCESS whose
						// list is null or empty matches no branch and leaves the loading view as
						// it is.
						if (status == AsyncResult.ResultType.SUCCESS) {
							if (result.list != null && result.list.size() > 0) {
								// Switches to the pager only while child 0 is shown, so a second
								// success cannot flip the switcher back.
								if (mViewSwitcher.getDisplayedChild() == 0) {
									mViewSwitcher.showNext();
								}
								isLoadData = false;
								mData.addAll(result.list);
								initPager();
							}
						} else if (result.type == AsyncResult.ResultType.EMPTY) {
							isLoadData = false;
							mProgressBar.setVisibility(GONE);
							mHelpView.setText(R.string.data_load_empty);
							new NetworkCheck(mContext);
							mHelpView.setOnClickListener(null);
						} else if (result.type == AsyncResult.ResultType.FAILED
								|| result.type == AsyncResult.ResultType.ERROR) {
							isLoadData = false;
							mProgressBar.setVisibility(GONE);
							mHelpView.setText(R.string.data_load_try);
							new NetworkCheck(mContext);
							mHelpView.setOnClickListener(MenuView.this);
						}
					}
				});
	}

	private void initPager() {
		Skip s = new Skip(mContext);
		for (int i = 0; i < mData.size(); i++) {
			View v = null;
			final ChannelBean cb = mData.get(i);
			// Second-level channels whose parent chid1 is in this fixed set get a SingleView page
			// instead of a list.
			if (HelpClass.isEqual("2", cb.getChstep())
					&& HelpClass.isEqual(
							cb.getChid1(),
							new String[] { "16090", "22626", "23231", "25011", "60766" })) {
				Intent intent = new Intent();
				intent.putExtra("ExtraChid", cb.getChid());
				intent.putExtra("ExtraTitle", cb.getTitle());
				intent.putExtra("ExtraType", cb.getType());
				intent.putExtra("ExtraTypeID", cb.getTypeid());
				SingleView sv = new SingleView(mContext, intent);
				v = sv.getView();

			} else if (HelpClass.isEqual("2", cb.getChstep())
					&& HelpClass.isEqual(cb.getChid(), new String[] { "56007",
							"60766" })) {
				Intent intent = new Intent();
				intent.putExtra("ExtraChid", cb.getChid());
				intent.putExtra("ExtraTitle", cb.getTitle());
				intent.putExtra("ExtraType", cb.getType());
				intent.putExtra("ExtraTypeID", cb.getTypeid());
				SingleView sv = new SingleView(mContext, intent);
				v = sv.getView();

			} else {
				TsouListView lv = new TsouListView(getContext(), s
						.getListIntent(cb).putExtra("ExtraTitleBarAble", false));
				v = lv.getView();
				if (TsouConfig.APP_CATEGORY == TsouConfig.Category.SPECIAL) {
					lv.getADLayout().setPager(mMenuViewPager.getViewPager());
				}
			}
			mPageViews.add(v);

		}
		mMenuViewPager.setMaxVisibableItem(4);
		mMenuViewPager
				.setOnPageChangedListener(new MenuViewPager.OnPageChangedListener() {

					@Override
					public void onPageChanged(int position) {
						mPosition = position;
						// The position indexes mData and mPageViews alike.
						ChannelBean cb = mData.get(position);

						// Static field shared with other code, so it always holds the channel of
						// the current page.
						StaticConstant.searchChid = cb.getChid();
						if (mMainRightView != null) {
							// The button shows only for BLOG or NEEDS channels, with two app and
							// channel pairs hiding it again; its tag carries the ChannelBean that
							// onClick reads.
							if (TypeConstant.BLOG.equals(cb.getType())
									|| TypeConstant.NEEDS.equals(cb.getType())) {
								mMainRightView.setVisibility(VISIBLE);
								if (TsouConfig.APP_CID.equals("1654")
										&& cb.getChid().equals("61026"))
									mMainRightView.setVisibility(View.GONE);
								if (TsouConfig.APP_CID.equals("1488")
										&& cb.getChid().equals("67586"))
									mMainRightView.setVisibility(View.GONE);

								mMainRightView.setText("发布");
								mMainRightView.setTag(cb);
								mMainRightView.setOnClickListener(MenuView.this);
								title = cb.getTitle();
							} else {
								mMainRightView.setVisibility(GONE);
							}
						}
					}
				});
		mMenuViewPager.setDataSource(mData, mPageViews);
	}

	@Override
	public void onClick(View v) {
		// Retry: restores the loading look, reloads, and drops the listener so repeated taps do
		// not start more loads.
		if (v.getId() == R.id.listHelpText) {
			mHelpView.setText(R.string.data_loading);
			mProgressBar.setVisibility(VISIBLE);
			initRadioButton();
			mHelpView.setOnClickListener(null);
		} else if (v.getId() == R.id.main_right_btn) {
			ChannelBean cb = (ChannelBean) v.getTag();
			// Only BLOG channels open the editor with request code 100; a NEEDS channel shows the
			// button but a click does nothing.
			if (TypeConstant.BLOG.equals(cb.getType())) {
				Intent intent = new Intent(mContext, EditBBSReport.class);
				intent.putExtra("Extra", EditBBSReport.TASK_BBSREPORT);
				intent.putExtra("ExtraChid", cb.getChid());
				intent.putExtra("ExtraTitle", title);
				startActivityForResult(intent, 100);
			}
		}
	}

	/**
	 * requestCode and resultCode are ignored, so any returned result reloads the current page. The
	 * adapter is unwrapped when XListView wraps it for headers. If the page has no xListView or
	 * its adapter is not a TsouAdapter, the exception is caught and printed.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			XListView mListView = (XListView) mPageViews.get(mPosition)
					.findViewById(R.id.xListView);
			Adapter adapter = mListView.getAdapter();
			if (adapter instanceof HeaderViewListAdapter) {
				adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
			}
			TsouAdapter ada = (TsouAdapter) adapter;
			ada.clear();
			mListView.startLoadMore();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean result = false;
		// Any BACK event, down or up, finishes the host Activity; if the context is not an
		// Activity, it returns false without reaching super.
		if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (getContext() instanceof Activity) {
				Activity activity = (Activity) getContext();
				activity.finish();
				result = true;
			}
		}else{
			result = super.dispatchKeyEvent(event);
		}
		return result;
	}
}

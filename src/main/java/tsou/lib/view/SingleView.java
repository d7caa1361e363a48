/*
 * Shows one channel item as a single page: setIntent reads type, type id, channel id and extra,
 * then getData requests page 1 of the channel's "news" list. The callback uses only the first
 * item: it shows or hides the logo, sets the title and loads the item's content URL into a
 * WebView. initView creates the logo, title and WebView, so the callback needs initView to have
 * run before the result arrives.
 */
package tsou.lib.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import tsou.lib.R;
import tsou.lib.activity.AppStart;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ImageListBean;
import tsou.lib.bean.NewsListBean;
import tsou.lib.common.Async;
import tsou.lib.config.NetworkConstant;
import tsou.lib.util.AdapterUtils;
import tsou.lib.util.HelpClass;
import tsou.widget.XImageView;

/**
 * 单页
 * 
 */
public class SingleView extends BaseView {

	/** 分类 */
	private String mType;

	/** 分类ID */
	private String mTypeID;

	/** 频道ID */
	private String mChid;
	/**
	 * Passed unchanged to taskGetList as its extra argument.
	 */
	private String mExtra;
	/** 标题栏右侧按钮 */
	private boolean mHasRight;

	private XImageView logo;
	private TextView title, des;

	private WebView mWebView;

	public SingleView(Context context) {
		super(context);
	}

	public SingleView(Context context, Intent intent) {
		super(context, intent);
	}

	@Override
	public void setIntent(Intent intent) {
		// The parent runs first; the fields below are then read and normalised before getData uses
		// them.
		super.setIntent(intent);

		mType = intent.getStringExtra("ExtraType");
		mTypeID = intent.getStringExtra("ExtraTypeID");
		mChid = intent.getStringExtra("ExtraChid");
		mExtra = intent.getStringExtra("Extra");
		mHasRight = intent.getBooleanExtra("ExtraHasRight", false);

		// Missing extras become "", so taskGetList always receives non-null strings.
		mType = mType == null ? "" : mType;
		mTypeID = mTypeID == null ? "" : mTypeID;
		mChid = mChid == null ? "" : mChid;
		mExtra = mExtra == null ? "" : mExtra;

		getData();

	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void initView() {
		// Builds a title header and a WebView with a transparent background, JavaScript and file
		// access on, and no zoom controls. Both are added to des's parent after its existing
		// children, and des is hidden.
		mContainer = inflate(R.layout.singleview_layout, null);
		logo = (XImageView) mContainer.findViewById(R.id.logo);
		des = (TextView) mContainer.findViewById(R.id.des);

		View titleView = inflate(R.layout.single_title, null);
		title = (TextView) titleView.findViewById(R.id.singleTitle);

		mWebView = new WebView(mContext);
		mWebView.setBackgroundColor(0);// 去除白色背景
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setJavaScriptEnabled(true); // 设置支持javascript脚本
		webSettings.setSavePassword(false); // 不保存密码
		webSettings.setAllowFileAccess(true);
		webSettings.setBuiltInZoomControls(false);

		mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		mWebView.requestFocus(); // 获取焦点

		((ViewGroup) des.getParent()).addView(titleView);
		((ViewGroup) des.getParent()).addView(mWebView);

		des.setVisibility(View.GONE);
	}

	@Override
	protected void onDataAttached(AsyncResult<? extends TsouBean> result)
			throws Exception {
	}

	/**
	 * Any exception thrown while starting the request is caught and dropped, and the page stays
	 * empty.
	 */
	private void getData() {
		try {
			mCommonAsyncTask.taskGetList(mChid, "news", mTypeID,
					mExtra, 1,
					new Async.TaskStatusListener<AsyncResult<TsouBean>>() {
						@Override
						public void onResult(AsyncResult.ResultType status,
								AsyncResult<TsouBean> result,
								Async.LoadedFrom loadedFrom) {
							// Nothing changes unless the result is SUCCESS with at least one item.
							if (result.type == AsyncResult.ResultType.SUCCESS
									&& result.list != null
									&& result.list.size() > 0) {
								TsouBean t = result.list.get(0);
								// An empty logo or "0.gif" hides the image; otherwise the height
								// comes from AdapterUtils.getImageHeight with AppStart.scaleRate_W
								// and 350.
								if (HelpClass.isEmpty(t.getLogo())
										|| HelpClass.isEqual(t.getLogo(),
												"0.gif")) {
									logo.setVisibility(View.GONE);
								} else {
									logo.setVisibility(View.VISIBLE);
									logo.setImageURL(t.getLogo());
									ViewGroup.LayoutParams params = logo
											.getLayoutParams();
									params.height = (int) AdapterUtils
											.getImageHeight(
													AppStart.scaleRate_W, 350);
								}
								title.setText(t.getTitle());
								// The URL is the service base plus "News_Content?id=" plus the
								// item id: getIid for NewsListBean, getId for ImageListBean; any
								// other bean type leaves the URL ending in "id=".
								String url = NetworkConstant.sPortServe()
										+ "News_Content?id=";
								if (t instanceof NewsListBean) {
									url += ((NewsListBean) t).getIid();
								} else if (t instanceof ImageListBean) {
									url += ((ImageListBean) t).getId();
								}
								mWebView.loadUrl(url);
							}
						}
					});
		} catch (Exception e) {
		}
	}
}

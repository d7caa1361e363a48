/*
 * Base ActivityGroup that wraps each subclass's layout in the main_fragment frame and sets up its
 * title bar. onCreate registers the activity with AppManager and reads the title-bar intent
 * extras. The overridden setContentView methods use those extras, so subclasses must call them
 * after super.onCreate. initView puts the content below the header, sizes and wires the back
 * button, shows the right button or panel, and adds a search or map button for some APP_CID values
 * and titles. onDestroy unregisters the activity and clears the image loader's memory cache.
 */
package tsou.lib.base;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import luki.base.AppManager;

import tsou.lib.R;
import tsou.lib.activity.MainSearchActivity;
import tsou.lib.activity.MainTabhostActivity;
import tsou.lib.activity.WebViewShow;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.lib.util.HelpClass;

public class TsouActivity extends ActivityGroup
{
    protected LinearLayout mContainerLayout;

    protected View mContentView;
    protected View mHeaderView;
    protected View mMainLeftView;
    protected Button mMainRightView;
    protected TextView mMainTitleView;
    protected String mTitle;

    // 是否有头标题栏，与GONE VISIBLE INVISIBLE 连用
    private boolean mHasHeader;
    private boolean mHasRightView;

    protected LinearLayout layout_right;
    protected Context mContext;
    protected Activity mActivity;
    protected String TAG;
    /** 动态修改标题栏右边按钮 */
    protected Button btn_search;
    protected int GONE = View.GONE;
    protected int VISIBLE = View.VISIBLE;
    protected int INVISIBLE = View.INVISIBLE;
    protected LinearLayout ll_title;
    /**
     * Static, and overwritten in every onCreate, so it holds the most recently created activity.
     */
    protected static Context mContextHome;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
	super.onCreate(savedInstanceState);
	AppManager.getAppManager().addActivity(this);
	this.mActivity = this;
	this.mContext = this;
	mContextHome = this;
	// Must run before setContentView, because initView reads mHasHeader, mHasRightView and mTitle.
	initData();
    }

    @Override
    public void setContentView(int layoutResID)
    {
	// Sets the frame as the real content first, so the findViewById calls in initView can find
	// main_content and the header views.
	super.setContentView(R.layout.main_fragment);
	initView(layoutResID);
    }

    @Override
    public void setContentView(View view)
    {
	setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
		ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
	// Same as the layout-id overload: the frame goes in with the caller's params, and the given
	// view is placed inside it.
	super.setContentView(View.inflate(this, R.layout.main_fragment, null),
		params);
	initView(view);
    }

    @Override
    protected void onResume()
    {
	super.onResume();
    }

    @Override
    protected void onDestroy()
    {
	AppManager.getAppManager().removeActivity(this);
	super.onDestroy();
	// The cache is cleared only when ImageLoader has been configured.
	if (ImageLoader.getInstance().isInited())
	{
	    ImageLoader.getInstance().clearMemoryCache();
	}

    }

    /** 第一步 */
    private void initData()
    {
	Intent intent = getIntent();
	mHasHeader = intent.getBooleanExtra("ExtraTitleBarAble", true);
	mHasRightView = intent.getBooleanExtra("ExtraHasRight", false);
	mTitle = intent.getStringExtra("ExtraTitle");
	// A missing title becomes "", so the title view gets empty text.
	mTitle = mTitle == null ? "" : mTitle;
    }

    /** 从布局文件 setContentView */
    private void initView(int layoutResID)
    {
	View contentView = View.inflate(this, layoutResID, null);
	initView(contentView);
    }

    /**
     * Called by the back button; subclasses may override it, and by default it finishes the
     * activity.
     */
    public void leftViewClick()
    {
	finish();
    }

    // 初始化控件
    private void initView(View contentView)
    {
	mContentView = contentView;

	mContainerLayout = (LinearLayout) findViewById(R.id.main_content);
	// 只有不在主页及其子页面的页面添加bg_inbody
	if (getParent() == null
		|| !(getParent() instanceof MainTabhostActivity))
	{
	    // Only stand-alone activities, or those not hosted in MainTabhostActivity, get this
	    // background.
	    mContainerLayout
		    .setBackgroundResource(R.drawable.bg_inbody);
	}
	
	
	/**
	 * 设置上下控件间距为顶梯子的高度
	 */
	RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
	        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	// The top margin from R.dimen.topMargin keeps the content below the header.
	layoutParams.setMargins(0, 
		getResources().getDimensionPixelSize(R.dimen.topMargin), 
		0, 0);
	mContainerLayout.addView(mContentView, layoutParams);
	
	// 顶梯子
	mHeaderView = findViewById(R.id.main_container_title);
	// 顶部左返回按钮
	mMainLeftView = findViewById(R.id.main_left_img);
	// 按屏幕宽度等比缩放左返回按钮
	ViewGroup.LayoutParams viewparams = mMainLeftView.getLayoutParams();
	// Keeps the layout's aspect ratio and sets the width to a tenth of StaticConstant.sWidth. With
	// 60×40 and sWidth 720, the width becomes 72 and the height (int)(72 × 0.6667) = 48.
	// Non-positive sizes, such as MATCH_PARENT or WRAP_CONTENT, are left as they are.
	if (viewparams.width>0 && viewparams.height>0)
	{
	    float scale=viewparams.height*1.00f/viewparams.width;
	    viewparams.width=StaticConstant.sWidth/10;
	    viewparams.height=(int) (viewparams.width*scale);
	}
	
	// 顶部右下拉框按钮
	mMainRightView = (Button) findViewById(R.id.main_right_btn);
	btn_search = (Button) findViewById(R.id.btn_group_search);
	if (TsouConfig.APP_CID.equals("1145"))
	{
		// These two fields are looked up only for this APP_CID and stay null otherwise, which is
		// why layout_right is null-checked below.
		ll_title = (LinearLayout) findViewById(R.id.ll_title);
		layout_right = (LinearLayout) findViewById(R.id.layout_right);
	}
	mMainTitleView = (TextView) findViewById(R.id.main_title_tv);
	// 设置两个按钮的背景和顶梯子的背景
	mHeaderView.setBackgroundResource(R.drawable.bg_header_small);
	mMainLeftView.setBackgroundResource(R.drawable.button_return);
	mMainRightView.setBackgroundResource(R.drawable.bt_select);

	// 是否有顶梯子
	if (!mHasHeader)
	{
	    mHeaderView.setVisibility(GONE);
	} else
	{
	    // 顶梯子左按钮是否有返回键
	    if (getParent() == null)
	    {
		mMainLeftView.setVisibility(VISIBLE);
	    } else
	    {
		mMainLeftView.setVisibility(INVISIBLE);
	    }
	    mMainLeftView.setOnClickListener(new View.OnClickListener()
	    {
		@Override
		public void onClick(View v)
		{
		    // 顶梯子左按钮点击事件
		    if (v.getId() == R.id.main_left_img)
		    {
			leftViewClick();
		    }
		}
	    });
	    // Without ExtraHasRight the right button and panel keep their layout visibility.
	    if (mHasRightView)
	    {
		if (TsouConfig.APP_CID.equals("1145"))
		{
		    mMainRightView.setVisibility(GONE);
		    layout_right.setVisibility(VISIBLE);
		}else {
		    if(layout_right!=null){
		    layout_right.setVisibility(GONE);
		    }
		    mMainRightView.setVisibility(VISIBLE);
		}
	    }
	    mMainTitleView.setText(mTitle);
	
	// These APP_CID blocks sit inside the header branch, so with no header the search button is
	// left untouched. It shows only when the title equals one of the listed strings.
	if (TsouConfig.APP_CID.equals("1561"))
	{
	    if (HelpClass.isEqual(mMainTitleView.getText().toString(), "国内旅游",
		    "度假线路", "景点推荐", "游记攻略", "美食攻略", "度假住宿", "租车服务",
		    "旅行社大全"))
	    {
		btn_search.setVisibility(VISIBLE);
		btn_search.setOnClickListener(new View.OnClickListener()
		{

		    @Override
		    public void onClick(View v)
		    {
			startActivity(new Intent(mContext, MainSearchActivity.class).putExtra("ExtraHasBack", true));
		    }
		});
	    } else
	    {
		btn_search.setVisibility(GONE);
	    }
	}
	if (TsouConfig.APP_CID.equals("1654"))
	{
	    if (HelpClass.isEqual(mMainTitleView.getText().toString(), "出国劳务",
		    "培训机构"))
	    {
		btn_search.setVisibility(VISIBLE);
		btn_search.setOnClickListener(new View.OnClickListener()
		{

		    public void onClick(View v)
		    {
			// The search screen reads these static settings. For the first title, searchChid keeps
			// whatever value it already held.
			TsouConfig.IS_MENU_SEARCH_ALL=false;
			Intent it= new Intent(mContext,
				MainSearchActivity.class);
			it.putExtra("ExtraHasBack", true);
			
			if (mMainTitleView.getText().toString().equals("出国劳务")) {
				StaticConstant.searchType = "news";
				
				it.putExtra("ExtraChid", StaticConstant.searchChid);
			}else {
				StaticConstant.searchChid="61021";
				StaticConstant.searchType = "company";
				it.putExtra("ExtraChid", StaticConstant.searchChid);
			}
			startActivity(it);
		    }
		});
	    } else
	    {
		btn_search.setVisibility(GONE);
	    }
	}
	if (TsouConfig.APP_CID.equals("1691"))
	{
	    if (HelpClass.isEqual(mMainTitleView.getText().toString(), "便民工具"))
	    {
		btn_search.setVisibility(VISIBLE);
		// For this APP_CID the search button becomes a map button that opens WebViewShow with the
		// map page.
		btn_search.setBackgroundResource(R.drawable.img_map);
		btn_search.setOnClickListener(new View.OnClickListener()
		{

		    @Override
		    public void onClick(View v)
		    {
			Intent intent = new Intent(mContext, WebViewShow.class);
			intent.putExtra("ExtraWebUrl",
				"http://map.baidu.com/");
			intent.putExtra("ExtraTitle", "地图");
			intent.putExtra("ExtraHasBack", true);
			startActivity(intent);
		    }
		});
	    } else
	    {
		btn_search.setVisibility(GONE);
	    }
	}
	}
    }

    @SuppressWarnings("static-method")
    protected boolean isUserLogin()
    {
	// True when AppShareData.userId is non-empty according to HelpClass.isEmpty.
	return !HelpClass.isEmpty(AppShareData.userId);
    }

}

/*
 * Central, mutable switchboard for the app's look and behaviour: three nested enums name home
 * layout parts, app categories and bottom-tab kinds, and public static fields hold the chosen
 * values, among them arrays of those enums, layout numbers, and Class objects that pick which
 * adapter or view type renders each screen. Every field is non-final, so any code can overwrite it
 * and later readers see the new value. Field initializers and the static block run once, in
 * textual order, when the class is first used, so values derived there are fixed at that moment.
 */
package tsou.lib.config;

import android.app.ActivityGroup;

import tsou.lib.activity.TypeOtherActivity;
import tsou.lib.adapter.AddressAdapter;
import tsou.lib.adapter.BlogAdapter;
import tsou.lib.adapter.CommentsAdapter;
import tsou.lib.adapter.CompanyAdapter;
import tsou.lib.adapter.GroupAdapter;
import tsou.lib.adapter.HomeListAdapter;
import tsou.lib.adapter.ImageAdapter;
import tsou.lib.adapter.ListColumnAdapter;
import tsou.lib.adapter.MyShareListAdapter;
import tsou.lib.adapter.NeedsAdapter;
import tsou.lib.adapter.NewsListAdapter;
import tsou.lib.adapter.OrderAdapter;
import tsou.lib.adapter.ProductAdapter;
import tsou.lib.adapter.ShoppingAdapter;
import tsou.lib.adapter.ShowAdapter;
import tsou.lib.adapter.TxtHotAdapter;
import tsou.lib.adapter.TxtTopAdapter;
import tsou.lib.base.TsouAdapter;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.AddressBean;
import tsou.lib.bean.BlogBean;
import tsou.lib.bean.ChannelBean;
import tsou.lib.bean.ImageListBean;
import tsou.lib.bean.MyCommentsBean;
import tsou.lib.bean.NeedsBean;
import tsou.lib.bean.NewsListBean;
import tsou.lib.bean.OrderBean;
import tsou.lib.bean.ShareBean;
import tsou.lib.bean.ShoppingBean;
import tsou.lib.bean.ShowBean;
import tsou.lib.view.BaseView;
import tsou.lib.view.LineView;
import tsou.lib.view.MainHomeTitleView;
import tsou.lib.view.MultiRecommendView;
import tsou.lib.view.OtherView;
import tsou.lib.view.SingleRecommendView;
import tsou.widget.ADLayout;

public class TsouConfig {
	
	
	/**
	 * Each constant names a kind of home section; HOME_DEFINED_TYPE and PAGER_SHOW_TYPE choose
	 * from it. Nested enums are implicitly static, so the keyword changes nothing here.
	 */
	public static enum HomePart{
		GRID,PAGER,LIST,AD,MULTI_RECOMMEND,SINGLE_RECOMMEND,METRO,HORIZONTAL,LINE,MENU,GALLERY3D,CIRCLE,OTHER
	}

	/**
	 * APP_CATEGORY picks one of these, NORMAL by default.
	 */
	public static enum Category{
		NORMAL,SPECIAL,SHOPPING,AREA
	}
	
	/**
	 * TAB_BOTTOM_TYPE lists the tabs shown and TAB_DEFAULT_CHECKED picks the first selected one;
	 * the default HOME is also the first entry of that array.
	 */
	public static enum BottomType{
		HOME,PERSEONAL,COLLECTION,MAP,SET,MORE,SEARCH,COMMENT,SHARE,SHOPPING,OTHER,SPECIAL0,SPECIAL1,SPECIAL2
	}
	
	
	//公共配置
	public static Category APP_CATEGORY = Category.NORMAL; //应用类型 
	/**
	 * Kept as a string and compared with equals in the static block: when it is empty the home
	 * title bar is switched off, while the default "121" leaves it on.
	 */
	public static String APP_CID = "121"; //默认发版最大cid
	public static String APP_NAME = ""; //应用名称,默认应用上提取的，此处无需修改
	public static String APP_WX_ID = "YOUR_WX_APP_ID";
	public static String APP_SHARE_URL_INDENT = "0Z6831";
	
	/**
	 * Starts null, unlike the empty arrays used elsewhere in this class, so reads of its elements
	 * need a null check first.
	 */
	public static int[] APP_OTHER_POS = null;
	
	public static boolean HAS_NOTIFICATION = false;
	
	
	//引导配置
	public static boolean BOOT_NEED_GUIDE = false;
	public static boolean BOOT_NEED_SPLASH = false;
	public static boolean BOOT_HAS_MULTI_SPLASH = false;
	public static int BOOT_SPLASH_TIME = 2000;
	public static int BOOT_SPLASH_MULTI_NUM = 3;
	
	
	//首页配置
	public static HomePart[] HOME_DEFINED_TYPE = {HomePart.AD,HomePart.GRID,HomePart.LINE};
	
	/**
	 * Its starting value can be overridden by the static block below when APP_CID is empty.
	 */
	public static boolean HOME_HAS_TITLE_BAR = true; 
	public static boolean HOME_IS_WEATHER_FIXED = false; //天气是否固定显示
	public static boolean HOME_INCLUDE_SEARCH = false; //搜索是否在标题栏显示
	public static boolean HOME_HAS_BOTTOM_TAB = true; //是否显示底部tab
	public static boolean HOME_HAS_EXTRA_TOP = false; //tab下拉框首页
	public static boolean HOME_HAS_WEATHER = true;
	public static boolean HOME_WEATHER_CLICKEABLE = false; //天气是否可以点击（跳转到天气经另一个天气显示页面）
	
	
	//底部类型控制
	public static BottomType[] TAB_BOTTOM_TYPE = {BottomType.HOME,BottomType.PERSEONAL,BottomType.COLLECTION,BottomType.SET};
	public static BottomType TAB_DEFAULT_CHECKED = BottomType.HOME;//默认选中
	public static boolean TAB_HAS_SHOW_EXTRA_ITEM = false; //是否底部tab显示额外标签即是否有空格view显示
	public static boolean TAB_HAS_TOP = false; //底部tab是否显示上方切换cid数组			
	public static int TAB_WIDTH = 160;
	public static int TAB_HEIGHT = 114;
	
	/**
	 * The bound requires a subclass of ActivityGroup, so the compiler rejects any replacement that
	 * does not extend it; defaults to TypeOtherActivity.
	 */
	public static Class<? extends ActivityGroup> TAB_OTHER_CLASS = TypeOtherActivity.class; //tab第四个中的继承于{@Class TsouMainActivity} 的Activity
	public static String TAB_OTHER_TITLE = "推荐";

	@Deprecated
	public static boolean AD_HAS_TITLE = true; //第一个的Fragment是否有大标题
	/**
	 * AD_START 0 and AD_END -1 bound the slice of items used; per the comments, -1 means no end is
	 * set, so with these defaults every item from the first is taken.
	 */
	public static int AD_START = 0; //不指定分享条目的开始
	public static int AD_END = -1; //不指定分享条目的结束
	@Deprecated
	public static boolean AD_HAS_POINTS = true; //是否有表情导航
	@Deprecated
	public static boolean AD_AUTO_SCROLL = false; //是否自动滚动
	@Deprecated
	public static boolean AD_NAV_ABLE = false; //是否相应导航点击事件
	@Deprecated
	public static int AD_SIZE = 3; //显示个数及x轴的点个数
	@Deprecated
	public static int AD_POINTS_POSITION = 85; //导航左移的百分比
	public static boolean AD_COMPATIBLE  = true; //兼容在线秀栏目
	
	public static boolean DETAIL_SHOW_RIGHT = true; //详情页右侧文字操作（收藏，分享，评论）
	public static boolean DETAIL_SHOW_COUNT = true; //右侧操作按钮处是否展示文字及数量
	public static boolean DETAIL_RIGHT_TXT = false; //右侧操作按钮处是否展示文字及“详细信息”
	/**
	 * Only 1 (share the main item) and 2 (do not share it) are given a meaning.
	 */
	public static int DETAIL_SHARE_TYPE = 1; //分享主成类型：1分享主成  2不分享主成
	
	/**
	 * Adapter fields store Class objects rather than instances, and each generic bound ties the
	 * field to one bean type: a replacement for ADAPTER_NEWS must be a TsouAdapter over
	 * NewsListBean or the assignment will not compile. ADAPTER_NEWS1 points at the same class.
	 */
	public static Class<? extends TsouAdapter<NewsListBean>> ADAPTER_NEWS = NewsListAdapter.class;  //设置频道新闻展示时adapter的class类
	public static Class<? extends TsouAdapter<NewsListBean>> ADAPTER_NEWS1 = NewsListAdapter.class;  //设置频道新闻展示时adapter的class类
	
	/**
	 * The wildcard bound accepts an adapter over any TsouBean subtype, the loosest bound among
	 * these fields.
	 */
	public static Class<? extends TsouAdapter<? extends TsouBean>> ADAPTER_SEARCH = NewsListAdapter.class;//新闻搜索时adapter的class类
	public static Class<? extends TsouAdapter<ShowBean>> ADAPTER_SHOW = ShowAdapter.class;
	public static Class<? extends TsouAdapter<BlogBean>> ADAPTER_BLOG = BlogAdapter.class;
	public static Class<? extends TsouAdapter<ImageListBean>> ADAPTER_COMPANY = CompanyAdapter.class;
	public static Class<? extends TsouAdapter<ImageListBean>> ADAPTER_IMAGE = ImageAdapter.class;
	public static Class<? extends TsouAdapter<ImageListBean>> ADAPTER_GROUP = GroupAdapter.class;
	public static Class<? extends TsouAdapter<ImageListBean>> ADAPTER_PRODUCT = ProductAdapter.class;
	public static Class<? extends TsouAdapter<MyCommentsBean>> ADAPTER_COMMENT = CommentsAdapter.class;
	public static Class<? extends TsouAdapter<ShareBean>> ADAPTER_SHARE = MyShareListAdapter.class;
	public static Class<? extends TsouAdapter<NeedsBean>> ADAPTER_NEEDS = NeedsAdapter.class;
	public static Class<? extends TsouAdapter<ShoppingBean>> ADAPTER_SHOPPING = ShoppingAdapter.class;
	/**
	 * Order detail reuses the shopping adapter, so both render ShoppingBean rows alike until one
	 * field is reassigned.
	 */
	public static Class<? extends TsouAdapter<ShoppingBean>> ADAPTER_ORDERDETIAL = ShoppingAdapter.class;
	public static Class<? extends TsouAdapter<OrderBean>> ADAPTER_ORDER = OrderAdapter.class;
	public static Class<? extends TsouAdapter<AddressBean>> ADAPTER_ADDRESS = AddressAdapter.class;
	public static Class<? extends TsouAdapter<ChannelBean>> ADAPTER_VERTICAL = HomeListAdapter.class;
	public static Class<? extends TsouAdapter<ChannelBean>> ADAPTER_LISTCOLUMN = ListColumnAdapter.class;
	public static Class<? extends TsouAdapter<ImageListBean>> ADAPTER_TXT_HOT = TxtHotAdapter.class;
	public static Class<? extends TsouAdapter<ImageListBean>> ADAPTER_TXT_TOP = TxtTopAdapter.class;
	/**
	 * The new-text list reuses TxtHotAdapter, the same class as ADAPTER_TXT_HOT.
	 */
	public static Class<? extends TsouAdapter<ImageListBean>> ADAPTER_TXT_NEW = TxtHotAdapter.class;
	
	public static boolean PAGER_IS_SHOW_POINT = false; //首页展示：pager是否显示分页点
	public static int PAGER_COUNT = 6; //首页展示：pager所需取数据的条数
	public static HomePart  PAGER_SHOW_TYPE = HomePart.GRID; //首页展示：pager项数据的展示形式（默认列表形式展示，可设置以后gridview展示）
	public static int HORIZONTAL_NUM = 4;
	public static int HORIZONTAL_MARGIN = 5;
	/**
	 * Only 1 (width and height adapt) and 2 (fixed size) are described.
	 */
	public static int VERTICAL_SHOW_TYPE = 2; //1 自适应宽度高度 2设置固定宽高高度
	public static boolean METRO_HAS_TEXT_SHOW = false;
	/**
	 * Start and end indices of the data used; per the comments, an end of -1 sets no upper bound,
	 * so 0 and -1 take the whole data set. The GRID_ and LINE_ pairs below use the same
	 * convention.
	 */
	public static int METRO_DATA_START = 0; //设置整体数据开始的项数（默认为0）
	public static int METRO_DATA_END = -1; //设置整体数据结束的项数（默认为-1即不作要求）
	
	public static boolean GRID_HAS_TITLE = false; // 是否有文字
	public static int GRID_COLUMN =3; //设置首页grid栏目中显示的列数
	public static int GRID_WIDTH = 213;
	public static int GRID_HEIGHT = 212;
	public static int GRID_DATA_START = 0; //设置整体数据开始的项数（默认为0）
	public static int GRID_DATA_END = -1; //设置整体数据结束的项数（默认为-1即不作要求）
	public static boolean GRID_HAS_LINE_BG = false; //网格展示最后一行是否用不同的背景
	public static float GRID_TOTAL_SCALE = -1; //总计多少张图拼一张大图
	public static boolean GRID_HAS_HEADER_TITLE = false;//网格是否有头标题文字
	public static String GRID_HEADER_TITLE = null;// 网格头文件标题文字
	public static boolean MULTI_GRID = false;//是否是多种尺寸网格展示
	
	/**
	 * Starts at Integer.MIN_VALUE rather than 0, so 0 stays available as a real spacing value.
	 */
	public static int GRID_HORIZONTAL_SPACING_TEMP = Integer.MIN_VALUE;//仅用于多种尺寸网格展示界面
	public static int GRID_VERTICAL_SPACING_TEMP = Integer.MIN_VALUE;
	/**
	 * These per-grid arrays are null by default, and nothing in this class sizes them or keeps
	 * their lengths equal.
	 */
	public static float[] MULTI_GRID_TOTAL_SCALE;//总计多少张图拼一张大图
	public static boolean[] MULTI_GRID_HAS_HEADER_TITLE;//多网格是否有头标题文字
	public static boolean[] MULTI_GRID_HAS_TITLE_ARRAY; //多种网格是否有文字
	public static String[] MULTI_GRID_HEADER_TITLE;// 多网格头文件标题文字
	public static int[] MULTI_GRID_COLUMN; //设置首页grid栏目中显示的列数
	public static int[] MULTI_GRID_WIDTH;
	public static int[] MULTI_GRID_HEIGHT;
	public static int[] MULTI_GRID_HORIZONTAL_SPACING_ARRAY; //第几个位置可以添加到背景的水平空行
	public static int[] MULTI_GRID_VERTICAL_SPACING_ARRAY; //第几个位置可以添加到背景的水平空行
	public static int[] MULTI_GRID_START;
	public static int[] MULTI_GRID_END;
	
	/**
	 * Holds a single position, 0, by default.
	 */
	public static int[] SINGLE_RECOMMEND_POS = new int[]{0}; //首页指定推荐栏目的顺序（对于应用设有ADHeader往下算，即第一第二栏为1,2顺次类推）
	@Deprecated
	public static int MULTI_RECOMMEND_POS = -1; //首页指定推荐特殊栏目的顺序（对于应用设有ADHeader往下算，即第一第二栏为1,2顺次类推）
	/**
	 * Null by default, while the deprecated single-value MULTI_RECOMMEND_POS above keeps -1.
	 */
	public static int[] MULTI_RECOMMEND_POS_ARRAY = null; //指定特殊网格用于推荐的位置
	public static int MULTI_RECOMMEND_NUM = 3; //首页推荐特殊栏目的条数
	@Deprecated
	public static int MULTI_RECOMMEND_LAYER = 1; //首页推荐特殊栏目的层级
	public static int MULTI_RECOMMEND_GRID_NUM = 4;
	
	/**
	 * View class fields work like the adapter ones: the BaseView or ADLayout bound limits which
	 * class can be plugged in.
	 */
	public static Class<? extends BaseView> VIEW_SINGLE_RECOMMEND = SingleRecommendView.class;
	public static Class<? extends BaseView> VIEW_MULTI_RECOMMEND = MultiRecommendView.class;
	public static Class<? extends BaseView> VIEW_MAIN_TITLE = MainHomeTitleView.class;
	public static Class<? extends BaseView> VIEW_LINE = LineView.class;
	public static Class<? extends BaseView> VIEW_OTHER = OtherView.class;
	public static Class<? extends ADLayout> VIEW_AD_LAYOUT = ADLayout.class;
	
	public static int[] LIST_RECOMMENT_POS = null; //设置列表中推荐栏目的位置
	public static boolean LIST_HAS_COLUMN_TITLE = true; //列表大标题是否需要（是否用户列表类型），详情页中的last和change中间标题是否需要（该属性同样控制栏目标题是否只用分类名称）
	/**
	 * An empty array rather than null, so code can loop over it with no null check; per the
	 * comment, each entry is written as category ID:column type:list type.
	 */
	public static String[] LIST_HAS_DIVIDER_TYPE_ARRAY = new String[]{}; //列表哪些位置需要间隔线的TYPE标示（分类ID：栏目类型：列表型）
	/**
	 * Null, unlike the empty one-dimensional array above.
	 */
	public static String[][] LIST_HAS_DIVIDER_TYPE_ARRAY_ARRAY = null;
	
	public static int GALLERY_3D_HEIGHT = 1;
	public static int GALLERY_3D_WIDTH = 1;
	
	public static int LINE_DATA_START = 0;
	public static int LINE_DATA_END = -1;
	/**
	 * Three positions by default: 0, 1 and 2.
	 */
	public static int[] SPECIAL_POS_ARRAY = new int[]{0,1,2};
	public static boolean SPECIAL_INSIDE = true; //点击后如果有href轮询改href  false 点击后一定弹出外部浏览器
	
	public static String[] SEARCH_TYPE_ARRAY = null; //详情页模块切换
	public static String[][] SEARCH_TYPEID_ARRAY = null;
	public static boolean SEARCH_IN_BODY_BG = false; //搜索是否在body显示背景
	/**
	 * 0 shows results as a grid, with the column count taken from SEARCH_GRID_SHOW_COLUMN, and 1
	 * shows them as a list.
	 */
	public static int SEARCH_SHOW_TYPE = 0; //搜索显示类型：0网格显示  1列表显示
	public static int SEARCH_GRID_SHOW_COLUMN = 3; //网格显示类型是，列的个数
	public static boolean SEARCH_HAS_ITEM_DIFFERENT_BG = false; //是否列表有不同项不同背景
	
	
	/**
	 * Like most of the list-view type arrays below, starts null.
	 */
	public static String[] LISTVIEW_HAS_HEADER_TYPE_ARRAY = null; //列表哪些有头标签
	public static boolean LISTVIEW_HAS_DIVIDER = true; //列表是否有分隔线
	public static boolean LISTVIEW_HAS_BG_INCLUDE_ICON = false; //列表是否有背景图片，此图片是否包括icon（包括icon背景图一样大，不包括icon，icon由文字大小决定）
	public static boolean LISTVIEW_HAS_DIFFERENT_BG = false; //列表是否有转换背景图片（不分区域，一圈同一个背景图，基本为竖屏专用）
	public static String[] LISTVIEW_HAS_DIFFERENT_BG_TYPE_ARRAY = null; //列表页分类是否用不同背景图显示
	public static String[] LISTVIEW_HAS_ICON_TYPE_ARRAY = null; //列表页分类项是否有icon属性
	
	public static int AREA_POS_IN_CHANNEL_LIST = 0; //地区位置插入频道列表中（栏目所在位置）
	public static int AREA_POS_DEFAULT_SELECTED = 0; //地区默认选中项
	
	/**
	 * Empty rather than null, so it can be iterated without a null check.
	 */
	public static String[] PRO_LISTSON_TJ_CHID_ARRAY = new String[]{};
	
	public static boolean SETTING_IS_BIAN_MIN_IN_SETTING = false;	//是否有便民服务在设置中
	public static boolean SETTING_IS_PERSONAL_IN_SETTING =false;	//是否有个人中心在设置中

	public static boolean SETTING_SHARE_IN_SYSTEM = true ;//分享的内容在系统中
	
	public static float BIAN_MIN_SCALE = 1;	//便民服务时分割线高度相对正常时的比例
	
	public static int BIAN_MIN_POS = 0;	//便民服务的位子

	public static int TJ_LEVEL = 1;	// 当前二级栏目层级
	
	public static boolean NEEDS_SEPARATE = false; //撤单中作为资金密码的还是单独独立资金密码
	
	public static boolean SEARCH_ALL = false;//搜索是否含有全部 默认false  不含有
	
	/**
	 * Copies APP_SHARE_URL_INDENT once, at class initialisation, since it is declared after it;
	 * reassigning APP_SHARE_URL_INDENT later leaves this tag holding the old value "0Z6831".
	 */
	public static String DOWNLOAD_ACCESS_TAG = APP_SHARE_URL_INDENT;//	access广告下载标识
	
	public static boolean IS_PRODUCT_BY_SELECT = false; //是否产品按照下拉框选择分类

	public static boolean IS_MENU_SEARCH_ALL = true; //底部菜单搜索是否带有全部

	public static boolean IS_MAP_SEARCH = false;//底部搜索框功能是否改为地图.没有填入关键字地图搜索，有关键字时则是批量的地图搜索
	
	public static boolean IS_UPDATE = false;//版本升级显示内容


	static{		//初始化一些特殊值
		// Runs once at class initialisation, after every field above has its initial value; a
		// later change to APP_CID does not re-run it, so HOME_HAS_TITLE_BAR is not turned off
		// afterwards. Fields declared below this block, such as HAS_BOOK, are assigned only after
		// it runs.
		if(APP_CID.equals("")){
			HOME_HAS_TITLE_BAR = false;
		}
	}
	
	
	//大家的账号是否有图书
	public static boolean HAS_BOOK = false;
	
}

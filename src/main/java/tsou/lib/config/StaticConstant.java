/*
 * Holds app-wide mutable state shared through public static fields: the Tencent client, the
 * current user's label and logo views, location and route coordinates, screen size and several UI
 * flags. Nothing here synchronises or resets them, so each value is whatever was last assigned
 * anywhere in the app.
 */
package tsou.lib.config;

import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.tencent.tauth.Tencent;

import tsou.widget.XImageView;

public class StaticConstant {
	public static final String APP_ID = "YOUR_TENCENT_APP_ID";
	public static Tencent mTencent;
	public static TextView currentUser;
	public static XImageView currentImageLogo;
	public static BDLocation location;
	public static String city;	
	/**
	 * All four coordinates stay 0 until some code assigns them, so an unset value and a real 0
	 * cannot be told apart by value alone.
	 */
	public static double latitude =0d;
	public static double longitude = 0d;
	public static double endLatitude = 0d;
	public static double endLongitude = 0d;
	public static String SELF_DRIVING = "SELF_DRIVING"; //驾车 
	public static String WALK = "WALK"; //步行
	public static String TRANSIT = "TRANSIT"; //公交
	/**
	 * Copies the SELF_DRIVING reference at class initialisation; the mode strings are non-final,
	 * so reassigning SELF_DRIVING later does not change this field.
	 */
	public static String NAVIGATION_TYPE = SELF_DRIVING; //导航方式
	
	/**
	 * Both stay 0 until code measures the screen and writes them.
	 */
	public static int sWidth = 0;  //当前手机屏幕宽度
	public static int sHeight = 0;	//当前手机屏幕高度

	public static boolean isShowPic = false;	//当前是否显示图片
	public static String currentImageUrl = "";	//当前图片
	
	public static boolean isBuying = false;	//当前是否是商品购买
	
	public static String searchType = "";	//上一次搜索的类型 
	public static String searchChid = "";	//上一次搜索的分类ID
	
	
	public static boolean isShowLoading = true;	//当前Activity是否显示动画
	
	public static boolean cartAdd = true;	//当前是否是加入购物车
	
	public static String packageName = "";
}

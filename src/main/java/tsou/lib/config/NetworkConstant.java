/*
 * Holds the fixed addresses the app talks to: full URLs for images, weather, product search, usage
 * reporting and map downloads, plus relative request names ending in "?" that carry no host of
 * their own. Base server addresses are private, and two accessor methods expose the production
 * ones.
 */
package tsou.lib.config;

/**
 * 一些常用链接地址 
 *
 */
public class NetworkConstant {
	public static final String url_image_native = "http://192.168.18.200:100/MobiSoftManage/upload/";//本地服务器图片地址
	public static final String url_image = "http://appserver.example/MobiSoftManage/upload/";//图片地址
	public static final String url_image2 = "http://appserver.example/MobiSoft/upload/";//图片地址
	public static final String weibo="http://www.vendor.example";
	private static final String debug_port_serve = "http://192.168.18.200:100/MobiSoft/";
	private static final String port_serve = "http://appserver.example/MobiSoft/";//正式服务器地址
	private static final String NEW_SERVER_URL = "http://appserver.example/MobiSoft/";
	
	/**
	 * Returns the base kept in port_serve; a relative name such as NewsDis_Add or PasswordSettings
	 * only forms a full address once joined to a base like this one.
	 */
	public static final String sPortServe(){
		return port_serve;
	}
	/**
	 * Returns NEW_SERVER_URL, which holds the same string as port_serve, so the two accessors give
	 * equal results until one of the constants changes.
	 */
	public static final String sPortNewServe(){
		return NEW_SERVER_URL;
	}
	public static final String NewsDis_Add = "BlogRe_Local?";//官网提交评论
	/**
	 * Ends at "str=", so the caller appends the query value directly; the id variant below works
	 * the same way.
	 */
	public static final String urlWeather_str = "http://appserver.example/Weather/?str=";//获取天气
	public static final String urlWeather_id = "http://appserver.example/Weather/?id=";//获取天气
	public static final String shuaima_grabble = "http://shop.example/goods_goodsListUI?searchWord=";//商品搜索
	public static final String PasswordSettings = "User_Pass?";//大众版登录账号访问服务器密码
	public static final String TELURL="http://appserver.example/IMEI/saveImei?imei=";//打开应用访问服务器统计应用使用情况
	public static final String DownloadBaiduMap_ZH_URL = "http://bcs.baidu.com/lbsapp/map/BaiduMaps_Android_6-8-0_3052.apk";
	public static final String DownloadGoogle_ZH_URL = "http://www.shendu.com/upload/news/editor/file/20120425/20120425170147_56585.apk";
	
}

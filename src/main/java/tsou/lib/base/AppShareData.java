/*
 * Holds static fields read and written across the app: login name, password and id, area, channel
 * list, navigation type, weather, upgrade package details and search settings.
 */
package tsou.lib.base;

import java.util.List;

import tsou.lib.bean.ChannelBean;
import tsou.lib.bean.WeatherBean;
import tsou.lib.bean.WeatherJsonBean;

/**
 * App 全局变量
 * 
 */
public class AppShareData
{
	public static String area = "";
	public static String userName;
	public static String passWord;
	/**
	 * Starts empty. TsouActivity.isUserLogin tests this field to decide whether a user is logged
	 * in.
	 */
	public static String userId = "";
	// 短信验证用什么来验证
	public static String contentSign = "";
	public static List<ChannelBean> channelList;
	// type 跳转方式（add，topic）
	public static String currentType;
	public static int mHomePosition;

	public static String km = "100";
	public static String str = "";// 附近店家id集合
	public static WeatherBean weatherBean = new WeatherBean();
	public static WeatherJsonBean weatherJsonBean;

	// 升级包文件名
	public static String g2UpdateName;
	// 升级包版本
	public static int g2ValueCode;

	// 选中gridview的pos
	public static int currentGridPos = -1;
	// 判断该搜索界面是以什么方式进入的
	public static boolean isMainSearch = false;

	// -------------------------------新闻数据----------------------------
	// 显示子列id
	public static String search_child = "";
	// 搜索类型
	public static String search_type = "";

}

/*
 * Builds relative request paths for the server. Each method returns an endpoint name plus a query
 * string. Most methods take the user id from the static AppShareData.userId and pass free text
 * through encode. Channel and ad requests fall back to TsouConfig.APP_CID when no channel id is
 * given.
 */
package tsou.lib.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import tsou.lib.base.AppShareData;
import tsou.lib.config.NetworkConstant;
import tsou.lib.config.TsouConfig;
import tsou.lib.config.TypeConstant;

/**
 * 服务器接口地址（相对 NetworkConstant.sPortServe()）
 */
public class ServersPort {
	private static ServersPort instance;

	public static synchronized ServersPort getInstance() {
		if (instance == null) {
			instance = new ServersPort();
		}
		return instance;
	}

	public static String encode(String value) {
		try {
			// A null value is encoded as the empty string, so the parameter appears as name= and
			// not as name=null.
			return URLEncoder.encode(value == null ? "" : value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// The JVM always supports UTF-8, so this branch exists only to satisfy the checked
			// exception.
			return "";
		}
	}

	/** 购物车 */
	public String Cart_List() {
		return "Cart_List?uid=" + AppShareData.userId;
	}

	/** 子频道，chid 为空时取应用的一级频道 */
	public String Channel_List(String chid) {
		return "Channel_List?parent=" + (HelpClass.isEmpty(chid) ? TsouConfig.APP_CID : chid);
	}

	/** 广告 */
	public String AD_List(String chid) {
		return "AD_List?chid=" + (HelpClass.isEmpty(chid) ? TsouConfig.APP_CID : chid);
	}

	/** 栏目类型的列表：用户自己的类型按用户取，其它按关键字取 */
	public String Type_List(String type, String chid, String typeid, String key, int page) {
		// The endpoint name is the type with its first letter in upper case. For example, type
		// "news", chid "5", empty typeid and page 2 give News_List?chid=5&typeid=&page=2. An empty
		// type throws at charAt(0).
		String url = Character.toUpperCase(type.charAt(0)) + type.substring(1) + "_List?chid="
				+ encode(chid) + "&typeid=" + encode(typeid) + "&page=" + page;
		// Types in this set are per-user lists, so they get the user id and drop the keyword.
		// Every other type sends the encoded key.
		if (HelpClass.isEqual(type, TypeConstant.COMMENT, TypeConstant.SHARE, TypeConstant.ADDRESS,
				TypeConstant.ORDER, TypeConstant.COLLECTION, TypeConstant.BOOK)) {
			return url + "&uid=" + AppShareData.userId;
		}
		return url + "&key=" + encode(key);
	}

	public String User_Login(String name, String pass) {
		return "User_Login?name=" + encode(name) + "&pass=" + encode(pass);
	}

	public String User_Reg(String name, String pass) {
		return "User_Reg?name=" + encode(name) + "&pass=" + encode(pass);
	}

	public String User_Edit(String name) {
		return "User_Edit?uid=" + AppShareData.userId + "&name=" + encode(name);
	}

	public String User_Pass(String oldPass, String newPass) {
		// The constant is joined straight to "uid=" with nothing in between. Here the endpoint
		// comes from NetworkConstant and not from a literal name.
		return NetworkConstant.PasswordSettings + "uid=" + AppShareData.userId + "&old="
				+ encode(oldPass) + "&new=" + encode(newPass);
	}

	public String Blog_Add(String chid, String title, String content) {
		return "Blog_Add?chid=" + encode(chid) + "&uid=" + AppShareData.userId + "&title="
				+ encode(title) + "&content=" + encode(content);
	}
}

/*
 * Resource ids that the app fills in at run time; the guide image array starts empty.
 */
package tsou.lib.config;

/**
 * 由应用设置的资源
 */
public class TsouRescourse {
	public static class drawable {
		public static int MENU_BG;
		public static int NEEDS_RADIO_BUTTON_BG;
		/** 引导页图片 */
		public static int[] GUARD_ARRAY = new int[0];
	}
}

/*
 * Fills the static settings inherited from TsouConfig with this app's values: category and ids, no
 * splash, a home page made of an ad part and another part, five bottom tabs, one four-column grid
 * starting at item 6, auto-scrolling ads, and the view classes for the home title and the other
 * part. The values take effect only if this runs before the code that reads them; for example,
 * with BOOT_NEED_SPLASH false, AppStart never shows its splash.
 */
package tsou.config;

import tsou.lib.config.TsouConfig;
import tsou.lib.view.MainHomeTitleView;
import tsou.lib.view.OtherView;

/**
 * App代码相关设置 <br>
 * <br>
 * 
 */
public class AppConfig extends TsouConfig {

	public static void initConstants() {
		APP_CATEGORY = Category.NORMAL;
		APP_CID = "1799";
		APP_SHARE_URL_INDENT = "aXg1e6";

		BOOT_NEED_SPLASH = false;

		HOME_DEFINED_TYPE = new HomePart[] { HomePart.AD, HomePart.OTHER };
		TAB_BOTTOM_TYPE = new BottomType[] {
				BottomType.HOME, BottomType.PERSEONAL, BottomType.SEARCH,BottomType.MAP,BottomType.MORE };

		HOME_HAS_WEATHER = false;
		HOME_HAS_TITLE_BAR = true;

		GRID_HAS_TITLE = false;
		GRID_COLUMN = 4;
		GRID_WIDTH = 158;
		GRID_DATA_START = 6;
		GRID_DATA_END = -1;

		MULTI_GRID = false;
		// These arrays are read in parallel, so entry 0 describes the first grid and entry 1 the
		// second; they are filled even though MULTI_GRID is false.
		MULTI_GRID_COLUMN = new int[] { 4, 3 };
		MULTI_GRID_WIDTH = new int[] { 158, 158 };
		MULTI_GRID_HEIGHT = new int[] { 200, 150 };
		MULTI_GRID_START = new int[] { 0, 4 };
		MULTI_GRID_END = new int[] { 4, -1 };
		MULTI_GRID_HORIZONTAL_SPACING_ARRAY = new int[] { 0, 0 };
		MULTI_GRID_VERTICAL_SPACING_ARRAY = new int[] { 0, 0 };

		METRO_DATA_START = 0;
		METRO_DATA_END = 6;

		VIEW_MAIN_TITLE = MainHomeTitleView.class;
		VIEW_OTHER = OtherView.class;

		AD_SIZE = 5;
		AD_AUTO_SCROLL = true;
		AD_COMPATIBLE = false;
		AD_HAS_TITLE = false;

		SPECIAL_INSIDE = false;
		
		SETTING_IS_PERSONAL_IN_SETTING = false;
		
		IS_MENU_SEARCH_ALL=true;
		
		HAS_NOTIFICATION=true;//是否开启push推送
	}
}

/*
 * Writes this app's drawable resource ids into the static fields of TsouRescourse; initResource
 * only delegates to initDrawable, which sets the menu background, the radio-button background and
 * the guide images.
 */
package tsou.config;

import tsou.lib.config.TsouRescourse;
import tsou.project.mlmianyang.ui.R;

/**
 * App资源相关设置 <br>
 * 
 */
public class AppResource {
	public static void initResource() {
		initDrawable();
	}

	private static void initDrawable() {
		TsouRescourse.drawable.MENU_BG = -1;
		TsouRescourse.drawable.NEEDS_RADIO_BUTTON_BG = R.drawable.fb_radiobutton_bg;
		// AppStart's guide screen pages through GUARD_ARRAY; here it is set to hold no images.
		TsouRescourse.drawable.GUARD_ARRAY = new int[0];
	}
}

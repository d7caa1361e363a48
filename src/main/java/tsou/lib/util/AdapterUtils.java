/*
 * Scales a height by a factor: scale 1.5 and height 200 give 300.0.
 */
package tsou.lib.util;

public class AdapterUtils {
	/** 按屏幕比例缩放的图片高度 */
	public static double getImageHeight(double scale, int height) {
		return scale * height;
	}
}

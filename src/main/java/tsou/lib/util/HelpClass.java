/*
 * String checks for emptiness and for membership in a list of values.
 */
package tsou.lib.util;

public class HelpClass {
	public static boolean isEmpty(String s) {
		// A whitespace-only string such as "  " counts as empty.
		return s == null || s.trim().length() == 0;
	}

	/** s 是否等于 values 中的某一个 */
	public static boolean isEqual(String s, String... values) {
		for (String v : values) {
			// Calling equals on each value means a null s matches nothing.
			if (v.equals(s)) {
				return true;
			}
		}
		return false;
	}
}

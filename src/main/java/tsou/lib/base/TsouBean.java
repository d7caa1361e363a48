/*
 * Serializable base for list items, holding the title and logo URL that TsouAdapter rows display.
 */
package tsou.lib.base;

import java.io.Serializable;

/**
 * 列表数据项的基类
 */
public class TsouBean implements Serializable {
	private static final long serialVersionUID = 1L;
	protected String title;
	protected String logo;

	public String getTitle() {
		return title;
	}

	public String getLogo() {
		return logo;
	}
}

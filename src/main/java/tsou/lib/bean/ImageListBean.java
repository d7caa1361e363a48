/*
 * Image-style list item that adds a string id to the title and logo.
 */
package tsou.lib.bean;

import tsou.lib.base.TsouBean;

public class ImageListBean extends TsouBean {
	private static final long serialVersionUID = 1L;
	private String id;

	public String getId() {
		return id;
	}
}

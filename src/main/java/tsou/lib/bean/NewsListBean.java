/*
 * News list item that adds a string iid to the title and logo.
 */
package tsou.lib.bean;

import tsou.lib.base.TsouBean;

public class NewsListBean extends TsouBean {
	private static final long serialVersionUID = 1L;
	private String iid;

	public String getIid() {
		return iid;
	}
}

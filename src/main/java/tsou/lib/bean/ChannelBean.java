/*
 * Channel item parsed from server JSON. It holds the id, top-level id, level, type and type id as
 * strings, alongside the inherited title and logo.
 */
package tsou.lib.bean;

import tsou.lib.base.TsouBean;

/**
 * 频道
 */
public class ChannelBean extends TsouBean {
	private static final long serialVersionUID = 1L;
	private String chid;
	/** 一级频道ID */
	private String chid1;
	/** 频道层级 */
	private String chstep;
	private String type;
	private String typeid;

	public String getChid() {
		return chid;
	}

	public String getChid1() {
		return chid1;
	}

	public String getChstep() {
		return chstep;
	}

	public String getType() {
		return type;
	}

	public String getTypeid() {
		return typeid;
	}
}

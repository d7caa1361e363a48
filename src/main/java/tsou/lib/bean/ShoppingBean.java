/*
 * Shopping-cart item with id, price, quantity and group flag stored as strings. It also has two
 * separate checked states, an int and a boolean, each with its own getter and setter.
 */
package tsou.lib.bean;

import tsou.lib.base.TsouBean;

/**
 * 购物车商品
 */
public class ShoppingBean extends TsouBean {
	private static final long serialVersionUID = 1L;
	private String id;
	private String price;
	private String num;
	/** "1" 为团购商品 */
	private String isGroup;
	private int checked;
	private boolean ischecked;

	public String getId() {
		return id;
	}

	public String getPrice() {
		return price;
	}

	public String getNum() {
		return num;
	}

	public String getIsGroup() {
		return isGroup;
	}

	public int getChecked() {
		return checked;
	}

	public void setChecked(int checked) {
		this.checked = checked;
	}

	public boolean isIschecked() {
		return ischecked;
	}

	public void setIschecked(boolean ischecked) {
		this.ischecked = ischecked;
	}
}

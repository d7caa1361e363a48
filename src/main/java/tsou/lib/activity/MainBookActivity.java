/*
 * Book list screen; its default title applies only when no ExtraTitle is passed.
 */
package tsou.lib.activity;

import tsou.lib.config.TypeConstant;

/**
 * 我的图书
 */
public class MainBookActivity extends TypeListActivity {
	public MainBookActivity() {
		super(TypeConstant.BOOK, "我的图书");
	}
}

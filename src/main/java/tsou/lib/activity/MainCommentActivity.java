/*
 * Comment list screen; its default title applies only when no ExtraTitle is passed.
 */
package tsou.lib.activity;

import tsou.lib.config.TypeConstant;

/**
 * 我的评论
 */
public class MainCommentActivity extends TypeListActivity {
	public MainCommentActivity() {
		super(TypeConstant.COMMENT, "我的评论");
	}
}

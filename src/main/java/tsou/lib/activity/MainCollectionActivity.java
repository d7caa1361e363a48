/*
 * Collection list screen; its default title applies only when no ExtraTitle is passed.
 */
package tsou.lib.activity;

import tsou.lib.config.TypeConstant;

/**
 * 我的收藏
 */
public class MainCollectionActivity extends TypeListActivity {
	public MainCollectionActivity() {
		super(TypeConstant.COLLECTION, "我的收藏");
	}
}

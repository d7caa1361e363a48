/*
 * Order list screen; its default title applies only when no ExtraTitle is passed.
 */
package tsou.lib.activity;

import tsou.lib.config.TypeConstant;

/**
 * 我的订单
 */
public class MainOrderActivity extends TypeListActivity {
	public MainOrderActivity() {
		super(TypeConstant.ORDER, "我的订单");
	}
}

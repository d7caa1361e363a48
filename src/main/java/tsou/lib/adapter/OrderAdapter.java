/*
 * Adapter for order items; it uses the base icon-and-title row unchanged.
 */
package tsou.lib.adapter;

import android.content.Context;

import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.OrderBean;

public class OrderAdapter extends TsouAdapter<OrderBean> {
	public OrderAdapter(Context context) {
		super(context);
	}
}

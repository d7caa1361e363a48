/*
 * Adapter for address items; it uses the base icon-and-title row unchanged.
 */
package tsou.lib.adapter;

import android.content.Context;

import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.AddressBean;

public class AddressAdapter extends TsouAdapter<AddressBean> {
	public AddressAdapter(Context context) {
		super(context);
	}
}

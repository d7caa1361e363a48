/*
 * Builds intents that open TypeListActivity with a list's type, type id, channel id and title as
 * extras, and can start them from the stored context. The ExtraType, ExtraTypeID and ExtraChid
 * keys are the ones TsouListView.setIntent reads back.
 */
package tsou.lib.util;

import android.content.Context;
import android.content.Intent;

import tsou.lib.activity.TypeListActivity;
import tsou.lib.bean.ChannelBean;

/**
 * 跳转到列表界面
 */
public class Skip {
	private final Context mContext;

	public Skip(Context context) {
		mContext = context;
	}

	public Intent getListIntent(String type, String typeid, String chid, String title) {
		return new Intent(mContext, TypeListActivity.class).putExtra("ExtraType", type)
				.putExtra("ExtraTypeID", typeid).putExtra("ExtraChid", chid)
				.putExtra("ExtraTitle", title);
	}

	public Intent getListIntent(ChannelBean cb) {
		// Copies the channel's four fields into the same extras as the string overload.
		return getListIntent(cb.getType(), cb.getTypeid(), cb.getChid(), cb.getTitle());
	}

	public void skipToListActivity(String type, String typeid, String chid, String title) {
		mContext.startActivity(getListIntent(type, typeid, chid, title));
	}
}

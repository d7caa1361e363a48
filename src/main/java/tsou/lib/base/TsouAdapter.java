/*
 * Base list adapter backed by an in-memory list. refresh swaps in a copy of the given list and
 * clear empties it, and both notify the attached view. Each row shows the item's logo URL and
 * title.
 */
package tsou.lib.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tsou.lib.R;
import tsou.widget.XImageView;

/**
 * 列表adapter的基类，默认每行显示图标和标题
 */
public class TsouAdapter<T extends TsouBean> extends BaseAdapter {
	protected Context mContext;
	protected List<T> mData = new ArrayList<T>();

	public TsouAdapter(Context context) {
		mContext = context;
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public T getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position is used as the id, so ids change when the data is refreshed.
		return position;
	}

	public List<T> getList() {
		return mData;
	}

	public void clear() {
		mData.clear();
		notifyDataSetChanged();
	}

	public void refresh(List<T> list) {
		// A new list is built from the argument, so later changes to the caller's list do not
		// reach the adapter; a null argument throws.
		mData = new ArrayList<T>(list);
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated only when no recycled view is supplied; recycled rows are refilled
		// below.
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.list_item, null);
		}
		T data = getItem(position);
		((XImageView) convertView.findViewById(R.id.logo)).setImageURL(data.getLogo());
		((TextView) convertView.findViewById(R.id.title)).setText(data.getTitle());
		return convertView;
	}
}

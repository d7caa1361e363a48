/*
 * Generic list screen that shows a TsouListView configured by the launch intent. Subclasses use
 * the protected constructor to fix the list type and a fallback title.
 */
package tsou.lib.activity;

import android.content.Intent;
import android.os.Bundle;

import tsou.lib.base.TsouActivity;
import tsou.lib.view.TsouListView;

/**
 * 列表界面：ExtraType 类型在 ExtraChid 频道中的数据
 */
public class TypeListActivity extends TsouActivity {
	private final String mListType;
	private final String mListTitle;

	public TypeListActivity() {
		this(null, null);
	}

	protected TypeListActivity(String listType, String listTitle) {
		mListType = listType;
		mListTitle = listTitle;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		// The intent is edited before the list view is built so that it reads the fixed type. An
		// ExtraTitle the caller already set takes precedence over the default title.
		if (mListType != null) {
			intent.putExtra("ExtraType", mListType);
		}
		if (intent.getStringExtra("ExtraTitle") == null) {
			intent.putExtra("ExtraTitle", mListTitle);
		}
		super.onCreate(savedInstanceState);
		setContentView(new TsouListView(this, intent).getView());
	}
}

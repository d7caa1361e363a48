/*
 * Search screen. On click, the trimmed keyword, a type and a channel are packed into an Intent
 * that configures a new TsouListView, and that view replaces any earlier results.
 */
package tsou.lib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import tsou.lib.R;
import tsou.lib.base.TsouProtocolActivity;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.lib.config.TypeConstant;
import tsou.lib.util.HelpClass;
import tsou.lib.view.TsouListView;

/**
 * 搜索：关键字匹配的 StaticConstant.searchType 类型数据
 */
public class MainSearchActivity extends TsouProtocolActivity implements View.OnClickListener {
	private EditText mKey;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);
		mKey = (EditText) findViewById(R.id.search_key);
		findViewById(R.id.search_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String key = mKey.getText().toString().trim();
		if (HelpClass.isEmpty(key)) {
			mToastShow.show("请输入搜索关键字");
			return;
		}
		// An empty configured search type falls back to news. When IS_MENU_SEARCH_ALL is set, the
		// channel is an empty string instead of searchChid.
		Intent intent = new Intent()
				.putExtra("ExtraType", HelpClass.isEmpty(StaticConstant.searchType)
						? TypeConstant.NEWS : StaticConstant.searchType)
				.putExtra("ExtraChid", TsouConfig.IS_MENU_SEARCH_ALL ? "" : StaticConstant.searchChid)
				.putExtra("Extra", key);
		ViewGroup result = (ViewGroup) findViewById(R.id.search_result);
		// Clearing first leaves only the latest search's list on screen.
		result.removeAllViews();
		result.addView(new TsouListView(this, intent).getView());
	}
}

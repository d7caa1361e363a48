/*
 * Edits the user name. The field is prefilled from AppShareData.userName, the trimmed value is
 * sent to the server, and on a "1" reply it is written back to the cache before the screen closes.
 */
package tsou.lib.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import tsou.lib.R;
import tsou.lib.base.AppShareData;
import tsou.lib.base.TsouProtocolActivity;
import tsou.lib.util.HelpClass;

/**
 * 我的资料：修改用户名
 */
public class EditUserInfoActivity extends TsouProtocolActivity implements View.OnClickListener {
	private EditText mName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_user_info);
		mName = (EditText) findViewById(R.id.user_name);
		mName.setText(AppShareData.userName);
		findViewById(R.id.save_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		final String name = mName.getText().toString().trim();
		if (HelpClass.isEmpty(name)) {
			mToastShow.show("用户名不能为空");
			return;
		}
		request(mServersPort.User_Edit(name), new OnReplyListener() {
			@Override
			public void onReply(String reply) {
				if ("1".equals(reply)) {
					// Updated only after the server confirms, so a failed save leaves the cached
					// name unchanged.
					AppShareData.userName = name;
					mToastShow.show("保存成功");
					finish();
				} else {
					mToastShow.show("保存失败");
				}
			}
		});
	}
}

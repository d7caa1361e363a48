/*
 * Password change form: checks that the old and new passwords are non-empty and that the new one
 * was typed the same way twice, then sends both to the server. On a "1" reply it caches the new
 * password in AppShareData and closes.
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
 * 修改密码
 */
public class EditPasswordActivity extends TsouProtocolActivity implements View.OnClickListener {
	private EditText mOld, mNew, mAgain;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_password);
		mMainTitleView.setText("修改密码");
		mOld = (EditText) findViewById(R.id.old_password);
		mNew = (EditText) findViewById(R.id.new_password);
		mAgain = (EditText) findViewById(R.id.new_password_again);
		findViewById(R.id.save_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Passwords are not trimmed, so leading and trailing spaces stay part of the password.
		String oldPass = mOld.getText().toString();
		final String newPass = mNew.getText().toString();
		if (HelpClass.isEmpty(oldPass) || HelpClass.isEmpty(newPass)) {
			mToastShow.show("密码不能为空");
		} else if (!newPass.equals(mAgain.getText().toString())) {
			mToastShow.show("两次输入的新密码不一致");
		} else {
			request(mServersPort.User_Pass(oldPass, newPass), new OnReplyListener() {
				@Override
				public void onReply(String reply) {
					if ("1".equals(reply)) {
						// Updating the cache only after the server confirms keeps
						// AppShareData.passWord in step with the server.
						AppShareData.passWord = newPass;
						mToastShow.show("密码修改成功");
						finish();
					} else {
						mToastShow.show("密码修改失败，原密码错误");
					}
				}
			});
		}
	}
}

/*
 * Combined login and registration screen. Both buttons share one handler, which picks the login or
 * register request by the clicked view's id. Any non-empty reply other than "0" is taken as the
 * user id and stored with the name and password in AppShareData. onLogin then follows the int
 * Extra: show the DATA class in the current tab, open the personal center, or just close.
 */
package tsou.lib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import tsou.lib.R;
import tsou.lib.base.AppShareData;
import tsou.lib.base.TsouProtocolActivity;
import tsou.lib.util.HelpClass;
import tsou.lib.util.TabManager;

/**
 * 登录/注册，成功后按 Extra 继续
 */
public class LoadOrRegister extends TsouProtocolActivity implements View.OnClickListener {
	/** 登录后在当前tab中显示 DATA 指定的界面 */
	public static final int TASK_CHANGE_MAIN_TAB_BY_CLASS = 1;
	/** 登录后打开个人中心 */
	public static final int TASK_SPECIAL_PERSONAL = 2;

	private EditText mName, mPassword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		mName = (EditText) findViewById(R.id.login_name);
		mPassword = (EditText) findViewById(R.id.login_password);
		findViewById(R.id.login_btn).setOnClickListener(this);
		findViewById(R.id.register_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		final String name = mName.getText().toString().trim();
		final String password = mPassword.getText().toString();
		if (HelpClass.isEmpty(name) || HelpClass.isEmpty(password)) {
			mToastShow.show("用户名和密码不能为空");
			return;
		}
		// Any clicked view other than login_btn, in practice register_btn, is treated as
		// registration.
		final boolean login = v.getId() == R.id.login_btn;
		request(login ? mServersPort.User_Login(name, password)
				: mServersPort.User_Reg(name, password), new OnReplyListener() {
			@Override
			public void onReply(String reply) {
				// A null reply from a failed request gets the same message as wrong credentials or
				// a taken user name.
				if (HelpClass.isEmpty(reply) || HelpClass.isEqual(reply.trim(), "0")) {
					mToastShow.show(login ? "用户名或密码错误" : "注册失败，用户名已存在");
					return;
				}
				AppShareData.userId = reply.trim();
				AppShareData.userName = name;
				AppShareData.passWord = password;
				onLogin();
			}
		});
	}

	/**
	 * With Extra 1 the current tab slot gets a new spec built from the Serializable DATA class and
	 * is restarted, and this screen is not finished. With Extra 2 the personal center opens with a
	 * back-button flag and this screen closes. A missing Extra reads as 0 and just closes.
	 */
	private void onLogin() {
		int task = getIntent().getIntExtra("Extra", 0);
		if (task == TASK_CHANGE_MAIN_TAB_BY_CLASS) {
			TabManager tm = TabManager.instance();
			Intent intent = new Intent(this, (Class<?>) getIntent().getSerializableExtra("DATA"));
			tm.setTabSpac(tm.getCurPosition(), tm.new TabSpac("item", intent));
			tm.startTabActivity(tm.getCurPosition());
		} else if (task == TASK_SPECIAL_PERSONAL) {
			startActivity(new Intent(this, PersonalCenterActivity.class).putExtra("ExtraHasBack", true));
			finish();
		} else {
			finish();
		}
	}
}

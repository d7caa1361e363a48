/*
 * Shows the personal center menu, whose rows open the profile editor, comments, favourites,
 * password change, sharing and, for shopping apps, the cart and orders. Visibility of the back
 * button and of the cart and order rows depends on the launching intent and on TsouConfig values.
 * Logout and onActivityResult share one branch on TsouConfig.APP_CID and HOME_HAS_BOTTOM_TAB. That
 * branch either finishes this screen, logs out of the Tencent session, swaps the current bottom
 * tab for the login screen, or starts the login screen and finishes.
 */
package tsou.lib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import tsou.lib.R;
import tsou.lib.base.AppShareData;
import tsou.lib.base.TsouProtocolActivity;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.lib.config.TypeConstant;
import tsou.lib.util.HelpClass;
import tsou.lib.util.Skip;
import tsou.lib.util.TabManager;

public class PersonalCenterActivity extends TsouProtocolActivity implements View.OnClickListener {
	private RelativeLayout mMaterialLayout, mCommentLayout, mChangePasswordLayout, mLogoutLayout, mShoppingLayout, mOrderLayout,mBookLayout,mCollectLayout;
	private Intent intent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_center);
		initView();
	}

	private void initView() {
		mMainTitleView.setText(R.string.personal_center);
		if (getIntent().getBooleanExtra("ExtraHasBack", false))
			mMainLeftView.setVisibility(View.VISIBLE);
		else
			mMainLeftView.setVisibility(GONE);
		// These two app ids always show the back view, whatever the intent extra says.
		if (TsouConfig.APP_CID.equals("1262") || TsouConfig.APP_CID.equals("1285"))
			mMainLeftView.setVisibility(View.VISIBLE);
		mMaterialLayout = (RelativeLayout) findViewById(R.id.my_material);
		mShoppingLayout = (RelativeLayout) findViewById(R.id.my_shopping);
		mOrderLayout = (RelativeLayout) findViewById(R.id.my_order);
		mCommentLayout = (RelativeLayout) findViewById(R.id.my_message_comment);
		mCollectLayout = (RelativeLayout) findViewById(R.id.my_collect);
		mChangePasswordLayout = (RelativeLayout) findViewById(R.id.change_password);
		mLogoutLayout = (RelativeLayout) findViewById(R.id.my_logout);
		mMaterialLayout.setOnClickListener(this);
		mCommentLayout.setOnClickListener(this);
		mCollectLayout.setOnClickListener(this);
		mChangePasswordLayout.setOnClickListener(this);
		mLogoutLayout.setOnClickListener(this);
		// The cart and order rows are visible and clickable only in the shopping category;
		// otherwise they are gone and get no listener.
		if(TsouConfig.APP_CATEGORY == TsouConfig.Category.SHOPPING)
		{
			mShoppingLayout.setVisibility(View.VISIBLE);
			mShoppingLayout.setOnClickListener(this);
			mOrderLayout.setVisibility(VISIBLE);
			mOrderLayout.setOnClickListener(this);
		}else{
			mShoppingLayout.setVisibility(View.GONE);
			mOrderLayout.setVisibility(View.GONE);
		}
		findViewById(R.id.my_share).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		Skip skip = new Skip(this);
		
		// The shared intent field is reused here, while the cart and order branches build local
		// intents instead.
		if (view.getId() == R.id.my_material) {
			intent = new Intent(this, EditUserInfoActivity.class);
			intent.putExtra("ExtraTitle", getString(R.string.my_material));
			startActivity(intent);
		} 
		else if (view.getId() == R.id.my_shopping) {
			Intent intent = new Intent(mContext, MainShopcartActivity.class);
			intent.putExtra("ExtraHasBack", true);
			startActivity(intent);
		}
		else if (view.getId() == R.id.my_order) {
			Intent intent = new Intent(mContext, MainOrderActivity.class);
			intent.putExtra("ExtraHasBack", true);
			startActivity(intent);
		}else if (view.getId() == R.id.my_message_comment) {
			intent = new Intent(this, MainCommentActivity.class);
			intent.putExtra("ExtraTitle", "我的评论");
			intent.putExtra("Extra", "person");
			startActivity(intent);
		} else if (view.getId() == R.id.change_password) {
			intent = new Intent(this, EditPasswordActivity.class);
			startActivity(intent);
		} else if (view.getId() == R.id.my_logout) {
			// Only the user id is cleared on logout; the password is cleared in onActivityResult.
			AppShareData.userId = "";
			// 特定应用特殊处理
			if (HelpClass.isEqual(TsouConfig.APP_CID, "1537","1723")) {
				StaticConstant.currentImageLogo.setImageResource(R.drawable.default_icon2);
				StaticConstant.currentUser.setText("登录/注册");
			}
			if(TsouConfig.APP_CID.equals("1329"))
			{
				finish();
			}
			else if(TsouConfig.APP_CID.equals("205"))
			{
				StaticConstant.mTencent.logout(this);
			}else if (TsouConfig.HOME_HAS_BOTTOM_TAB && !getIntent().getBooleanExtra("ExtraHasBack", false)) {
				TabManager tm = TabManager.instance();
				Intent intent = new Intent(this, LoadOrRegister.class)
						.putExtra("Extra", LoadOrRegister.TASK_CHANGE_MAIN_TAB_BY_CLASS)
						.putExtra("DATA", PersonalCenterActivity.class);
				tm.setTabSpac(tm.getCurPosition(), tm.new TabSpac("item", intent));
				tm.startTabActivity(tm.getCurPosition());
			} else {
				Intent intent = new Intent(this, LoadOrRegister.class)
						.putExtra("ExtraHasBack", true);
				startActivity(intent);
				finish();
			}
		} else if (view.getId() == R.id.my_collect) {
			intent = new Intent(this, MainCollectionActivity.class);
			intent.putExtra("ExtraTitle", getString(R.string.my_collect));
			startActivity(intent);
		} else if (view.getId() == R.id.my_share) {
			 skip.skipToListActivity(TypeConstant.SHARE, TypeConstant.ID_0, "", getString(R.string.my_share));
        } else if (view.getId() == R.id.my_book) {
			intent = new Intent(this, MainBookActivity.class);
			intent.putExtra("ExtraTitle", getString(R.string.my_book));
			startActivity(intent);
        }
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		AppShareData.userId = "";
		AppShareData.passWord = "";
		if(TsouConfig.APP_CID.equals("1329"))
		{
			finish();
		}
		else if(TsouConfig.APP_CID.equals("205"))
		{
			StaticConstant.mTencent.logout(this);
		}
		else if (TsouConfig.HOME_HAS_BOTTOM_TAB && !getIntent().getBooleanExtra("ExtraHasBack", false)) {
			TabManager tm = TabManager.instance();
			Intent intent = new Intent(this, LoadOrRegister.class)
					.putExtra("Extra", LoadOrRegister.TASK_CHANGE_MAIN_TAB_BY_CLASS)
					.putExtra("DATA", PersonalCenterActivity.class);
			tm.setTabSpac(tm.getCurPosition(), tm.new TabSpac("item", intent));
			tm.startTabActivity(tm.getCurPosition());
		} else {
			Intent intent = new Intent(mContext, LoadOrRegister.class)
					.putExtra("Extra", LoadOrRegister.TASK_SPECIAL_PERSONAL)
					.putExtra("ExtraHasBack", true);
			intent.putExtra("changePassword", true);
			startActivity(intent);
			finish();
		}
	}

}

/*
 * Base for screen fragments that are plain objects, not Views. Subclasses build mContainer in
 * initView, which getView runs lazily on first access. Loaded data is handed in through
 * onDataAttached. Each instance owns a CommonAsyncTask for loading and, when its context is an
 * Activity, looks up that Activity's title-bar right button. The Intent constructor calls
 * setIntent after this setup and before any view exists.
 */
package tsou.lib.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import tsou.lib.R;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.common.CommonAsyncTask;

/**
 * 界面片段的基类（不是View）：第一次取 getView() 时才初始化界面
 */
public abstract class BaseView {
	protected Context mContext;
	protected View mContainer;
	protected CommonAsyncTask mCommonAsyncTask;
	/** 所在Activity的标题栏右按钮 */
	protected Button mMainRightView;
	protected int GONE = View.GONE;
	protected int VISIBLE = View.VISIBLE;

	public BaseView(Context context) {
		mContext = context;
		mCommonAsyncTask = new CommonAsyncTask(context);
		if (context instanceof Activity) {
			// Stays null when the context is not an Activity or when its layout has no
			// main_right_btn.
			mMainRightView = (Button) ((Activity) context).findViewById(R.id.main_right_btn);
		}
	}

	public BaseView(Context context, Intent intent) {
		this(context);
		// setIntent runs inside the base constructor chain, before subclass field initialisers.
		// Overrides must not rely on fields that have initialisers.
		setIntent(intent);
	}

	protected abstract void initView();

	protected abstract void onDataAttached(AsyncResult<? extends TsouBean> result) throws Exception;

	public void setIntent(Intent intent) {
	}

	public View getView() {
		// initView must assign mContainer. If it leaves mContainer null, every later call runs
		// initView again.
		if (mContainer == null) {
			initView();
		}
		return mContainer;
	}

	public Context getContext() {
		return mContext;
	}

	protected View inflate(int resource, ViewGroup root) {
		return View.inflate(mContext, resource, root);
	}

	public View findViewById(int id) {
		// Works only after getView has built mContainer.
		return mContainer.findViewById(id);
	}

	/**
	 * Needs an Activity context, because the cast fails for any other kind.
	 */
	public void startActivityForResult(Intent intent, int requestCode) {
		((Activity) mContext).startActivityForResult(intent, requestCode);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public boolean dispatchKeyEvent(KeyEvent event) {
		return false;
	}
}

/*
 * Launch activity that measures the screen, stores the sizes and the package name in static
 * fields, then follows one of three paths chosen by TsouConfig flags: an animated splash, a
 * swipeable guide shown only on first run, or going straight to the home screen. The splash then
 * goes on to the guide or to skip, and the guide ends when its start button is tapped, which also
 * saves the first-run flag. skip opens the tab host or the plain home activity and finishes this
 * activity two seconds later.
 */
package tsou.lib.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

import tsou.lib.R;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.lib.config.TsouRescourse;

public class AppStart extends Activity {
	/* 启动图片控件 */
	private ImageView logoImage;
	/**
	 * Created only on the guide path; the logo's touch listener passes every event to it.
	 */
	private GestureDetector gd;
	/* 当前图片index */
	private int index = 0;
	/* 图片总数 */
	private int count;
	/* 引导页的数量 */
	private static int guid_count;
	// 屏幕宽度，高度
	public static int screenWidth, screenHeight;
	// 屏幕宽度比值，和高度比值
	public static double scaleRate,scaleRate_W;
	// PackageManager
	PackageInfo info;

	/**
	 * The multi-image splash's Timer thread sends its message here, so skip runs on the main
	 * thread that built this Handler, not on the timer thread.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			skip();
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		StaticConstant.sWidth = metric.widthPixels;
		StaticConstant.sHeight = metric.heightPixels;
		getScreenMatrix();

		try {
			info = getPackageManager().getPackageInfo(getPackageName(), 0);
			StaticConstant.packageName = info.packageName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The splash takes priority over the guide. Both call init first because flash and guide
		// use logoImage from the loading layout, while skip needs no layout.
		if (TsouConfig.BOOT_NEED_SPLASH) {
			init();
			flash();
		} else if (TsouConfig.BOOT_NEED_GUIDE) {
			init();
			guide();
		} else {
			skip();
		}
	}

	// 获取屏幕宽高，计算屏幕宽度比值和高度比值（以640x960为基准）
	private void getScreenMatrix() {
		DisplayMetrics dm = new DisplayMetrics();
	 getWindowManager().getDefaultDisplay().getMetrics(dm);
	 screenWidth = dm.widthPixels;   //实际屏幕宽度
	 screenHeight = dm.heightPixels;   //实际屏幕高度
	 
	 // Scale factors against a 640x960 design; for example, a 1080x1920 screen gives scaleRate_W
	 // 1.6875 and scaleRate 2.0.
	 scaleRate_W = (screenWidth * 1.0 / 640);
	 scaleRate = (screenHeight * 1.0 / 960);
	 
	 
	 System.out.println("screenW="+screenWidth +" screenH="+ screenHeight+" scaleRate_W="+scaleRate_W
			 +" scaleRate_H="+scaleRate);
	}
	

	/**
	 * 界面初始化
	 */
	private void init() {
		// Android requires requestWindowFeature before setContentView and throws otherwise, so the
		// window flags come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.loading);
		logoImage = (ImageView) findViewById(R.id.logo);

	}

	/**
	 * 进入引导页
	 */
	private void guide() {
		// 通过pre这个sharedPreferences对象来判断这个程序是第几次运行 ,如果是第一次运行就启动引导页面
		final SharedPreferences pre = getSharedPreferences("myfile",
				Context.MODE_PRIVATE);

		// Defaults to true when the key is missing, so a fresh install shows the guide; only the
		// start button's click writes false.
		boolean isFirst = pre.getBoolean("isFirst", true);
		if (isFirst) {
			final ImageView ivStart = (ImageView) findViewById(R.id.ivStart);
			// Stays hidden until onFling reaches the last guide image.
			ivStart.setVisibility(View.GONE);
			ivStart.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					pre.edit().putBoolean("isFirst", false).commit();
					skip();
				}
			});

			count = TsouRescourse.drawable.GUARD_ARRAY.length;
			index = 0;
			logoImage.setImageResource(TsouRescourse.drawable.GUARD_ARRAY[index]);
			SimpleOnGestureListener gdListener = new SimpleOnGestureListener() {

				// Returning true on the down event lets the rest of the gesture reach the
				// detector, which it needs to report a fling.
				@Override
				public boolean onDown(MotionEvent e) {
					return true;
				}

				@Override
				public void onShowPress(MotionEvent e) {

				}

				@Override
				public boolean onScroll(MotionEvent e1, MotionEvent e2,
						float distanceX, float distanceY) {
					return false;
				}

				public void onLongPress(MotionEvent e) {

				}

				public boolean onFling(MotionEvent e1, MotionEvent e2,
						float velocityX, float velocityY) {
					// A positive distance is a swipe to the left, which moves to the next image; a
					// negative one moves back, and moves of 10 pixels or less are ignored.
					// Example: with 3 images at index 2, another left swipe gives 3, which is
					// clamped back to 2.
					float distance = e1.getX() - e2.getX();
					if (Math.abs(distance) > 10f) {
						if (distance > 0) {
							index++;
							index = index < count ? index : count - 1;
						} else {
							index--;
							index = index >= 0 ? index : 0;
						}

						logoImage
								.setImageResource(TsouRescourse.drawable.GUARD_ARRAY[index]);

						// The start button appears only on the last image; swiping back hides it
						// again.
						if (index == count - 1) {
							ivStart.setVisibility(View.VISIBLE);
						} else {
							ivStart.setVisibility(View.GONE);
						}

					}
					return true;
				}
			};
			// new一个GestureDetector对象，参数是我们定义的类，里面有手势动作

			gd = new GestureDetector(this, gdListener);
			logoImage.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					return gd.onTouchEvent(event);
				}
			});

		} else {
			skip();
		}
	}

	/**
	 * app启动界面
	 */
	private void flash() {
		AnimationListener listener = new AnimationListener() {
			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {

				if (TsouConfig.BOOT_NEED_GUIDE) {
					guide();
				} else {
					skip();
				}
			}
		};

		// Multi-image splash: the frame animation starts 500 ms after posting, then a Timer waits
		// BOOT_SPLASH_TIME * BOOT_SPLASH_MULTI_NUM ms and hands over to handler. This path goes
		// straight to skip without checking BOOT_NEED_GUIDE.
		if (TsouConfig.BOOT_HAS_MULTI_SPLASH) {
			logoImage.setImageResource(R.drawable.loding_multi);
			logoImage.postDelayed(new Runnable() {
				@Override
				public void run() {
					final AnimationDrawable aDrawable = (AnimationDrawable) logoImage
							.getDrawable();
					aDrawable.start();
					Timer timer = new Timer();
					TimerTask tt = new TimerTask() {
						@Override
						public void run() {
							handler.sendEmptyMessage(1);
						}
					};
					timer.schedule(tt, TsouConfig.BOOT_SPLASH_TIME
							* TsouConfig.BOOT_SPLASH_MULTI_NUM);
				}
			}, 500);
		} else {
			// Single-image splash fades in from 10% to full opacity over BOOT_SPLASH_TIME ms; the
			// listener's onAnimationEnd then moves on to the guide or to skip.
			AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
			alphaAnimation.setDuration(TsouConfig.BOOT_SPLASH_TIME);
			logoImage.startAnimation(alphaAnimation);
			alphaAnimation.setAnimationListener(listener);
		}
	}

	/**
	 * 跳转至主广场
	 */
	protected void skip() {
		// HOME_HAS_BOTTOM_TAB picks the tab host or the single home screen; both are started with
		// ExtraTitleBarAble set to false.
		if (TsouConfig.HOME_HAS_BOTTOM_TAB) {
			startActivity(new Intent(AppStart.this, MainTabhostActivity.class)
					.putExtra("ExtraTitleBarAble", false));
		} else {
			startActivity(new Intent(AppStart.this, MainHomeActivity.class)
					.putExtra("ExtraTitleBarAble", false));
		}
		end();
	}

	private void end() {
		// 2秒后结束这个Activity
		new Handler().postDelayed(new Runnable() {
			public void run() {
				AppStart.this.finish();
			}
		}, 2000);
	}
}

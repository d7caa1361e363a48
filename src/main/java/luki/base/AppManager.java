/*
 * Lazily created singleton that keeps opened activities in a stack; callers add an activity when
 * it opens and remove the same instance later.
 */
package luki.base;

import android.app.Activity;

import java.util.Stack;

/**
 * 应用中打开的Activity栈
 */
public class AppManager {
	private static AppManager instance;
	private final Stack<Activity> activityStack = new Stack<Activity>();

	public static synchronized AppManager getAppManager() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activityStack.add(activity);
	}

	public void removeActivity(Activity activity) {
		activityStack.remove(activity);
	}
}

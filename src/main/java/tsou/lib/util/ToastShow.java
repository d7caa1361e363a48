/*
 * Shows short toasts through one shared instance.
 */
package tsou.lib.util;

import android.content.Context;
import android.widget.Toast;

public class ToastShow {
	private static ToastShow instance;
	private final Context mContext;

	private ToastShow(Context context) {
		// Keeps only the application context, so the singleton does not hold on to the Activity
		// that first asked for it.
		mContext = context.getApplicationContext();
	}

	public static synchronized ToastShow getInstance(Context context) {
		if (instance == null) {
			instance = new ToastShow(context);
		}
		return instance;
	}

	public void show(String text) {
		Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
	}

	public void show(int resId) {
		// Resolves the string resource, then shows it as plain text.
		show(mContext.getString(resId));
	}
}

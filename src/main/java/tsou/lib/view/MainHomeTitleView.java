/*
 * Abstract BaseView subtype that only forwards the context to BaseView.
 */
package tsou.lib.view;

public abstract class MainHomeTitleView extends BaseView {
	public MainHomeTitleView(android.content.Context context) {
		super(context);
	}
}

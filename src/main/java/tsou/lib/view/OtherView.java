/*
 * Abstract BaseView subtype that only passes the context to its parent.
 */
package tsou.lib.view;

public abstract class OtherView extends BaseView {
	public OtherView(android.content.Context context) {
		super(context);
	}
}

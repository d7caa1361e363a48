/*
 * Abstract BaseView subtype that only forwards the context upward.
 */
package tsou.lib.view;

public abstract class LineView extends BaseView {
	public LineView(android.content.Context context) {
		super(context);
	}
}

/*
 * Abstract BaseView subtype that adds nothing beyond its constructor.
 */
package tsou.lib.view;

public abstract class MultiRecommendView extends BaseView {
	public MultiRecommendView(android.content.Context context) {
		super(context);
	}
}

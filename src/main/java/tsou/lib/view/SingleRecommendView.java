/*
 * Abstract BaseView subtype that adds no members of its own.
 */
package tsou.lib.view;

public abstract class SingleRecommendView extends BaseView {
	public SingleRecommendView(android.content.Context context) {
		super(context);
	}
}

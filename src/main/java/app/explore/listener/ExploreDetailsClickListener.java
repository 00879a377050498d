/*
 * Dispatches clicks on the explore details screen to a static activity handler, chosen by an id
 * fixed at construction.
 */
package app.explore.listener;

import android.view.View;

import com.evtatra.main.explore.activity.NewExploreDetailsActivity;

public final class ExploreDetailsClickListener implements View.OnClickListener {
	public final int id;
	public final NewExploreDetailsActivity activity;

	public ExploreDetailsClickListener(NewExploreDetailsActivity newExploreDetailsActivity, int i) {
		this.id = i;
		activity = newExploreDetailsActivity;
	}

	@Override
	public void onClick(View view) {
		// Id 0 picks the header handler; any other value, negatives included, falls through to the
		// footer handler.
		switch (this.id) {
			case 0:
				NewExploreDetailsActivity.onHeaderClick(activity, view);
				return;
			default:
				NewExploreDetailsActivity.onFooterClick(activity, view);
				return;
		}
	}
}

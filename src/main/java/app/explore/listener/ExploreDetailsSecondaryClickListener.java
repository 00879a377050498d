/*
 * Dispatches clicks on the explore details screen either to the activity's static toolbar handler
 * or to its own onClick, chosen by an id fixed at construction.
 */
package app.explore.listener;

import android.view.View;

import com.evtatra.main.explore.activity.NewExploreDetailsActivity;

public final class ExploreDetailsSecondaryClickListener implements View.OnClickListener {
	public final int seId;
	public final NewExploreDetailsActivity activity;

	public ExploreDetailsSecondaryClickListener(NewExploreDetailsActivity newExploreDetailsActivity, int i) {
		this.seId = i;
		activity = newExploreDetailsActivity;
	}

	@Override
	public void onClick(View view) {
		// Only 0 reaches the toolbar handler; every other id goes to the activity itself.
		switch (this.seId) {
			case 0:
				NewExploreDetailsActivity.onToolbarClick(activity, view);
				return;
			default:
				activity.onClick(view);
				return;
		}
	}
}

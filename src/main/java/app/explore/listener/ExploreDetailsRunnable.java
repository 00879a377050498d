/*
 * Runs one of two static activity updates, picked by an action code given at construction.
 */
package app.explore.listener;

import com.evtatra.main.explore.activity.NewExploreDetailsActivity;

public final class ExploreDetailsRunnable implements Runnable {

    public final int action;
    public final NewExploreDetailsActivity activity;

    public ExploreDetailsRunnable(NewExploreDetailsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Action 0 selects updateLayout; every other value selects updateContent.
        switch (action) {
            case 0:
                NewExploreDetailsActivity.updateLayout(activity);
                break;
            default:
                NewExploreDetailsActivity.updateContent(activity);
                break;
        }
    }
}

/*
 * On each scroll change of the edit screen, checks whether the content scroll view has reached its
 * bottom. If so, it reports a read-to-end event for the article.
 */
package app.explore.listener;

import android.view.ViewTreeObserver;

import com.evtatra.main.databinding.ActivityExploreEditBinding;
import com.evtatra.main.explore.activity.ExploreEditActivity;

import analytics.AnalyticsTracker;

public final class ExploreEditScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ExploreEditActivity activity;

    public ExploreEditScrollListener(ExploreEditActivity exploreEditActivity) {
        this.activity = exploreEditActivity;
    }

    @Override
    public void onScrollChanged() {
        ExploreEditActivity exploreEditActivity = this.activity;
        // reported once, when the content can no longer scroll down
        if (!((ActivityExploreEditBinding) exploreEditActivity.getBinding()).contentScrollView.canScrollVertically(1) && !this.activity.getHasTracked()) {
            // The flag lives on the activity and is set before reporting, so later scroll events
            // at the bottom skip the report.
            this.activity.setHasTracked(true);
            AnalyticsTracker.getInstance().reportReadToEnd(this.activity.getArticleId());
        }
    }
}

/*
 * Forwards each download progress value unchanged to the details activity's static updateProgress.
 */
package app.explore.listener;

import com.evtatra.main.explore.activity.NewExploreDetailsActivity;

import app.download.ProgressListener;

public final class ExploreProgressListener implements ProgressListener{

    public final NewExploreDetailsActivity activity;

    public ExploreProgressListener(NewExploreDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(float v) {
        NewExploreDetailsActivity.updateProgress(activity, v);
    }

}

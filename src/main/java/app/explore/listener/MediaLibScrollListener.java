/*
 * When the endless-scroll base class asks for more, queries the next page of resources if the
 * image adapter reports more remain. It shows a loading view first and sends results to the
 * activity's image callback.
 */
package app.explore.listener;

import com.evtatra.main.explore.activity.NewMediaLibActivity;
import com.evtatra.main.explore.listener.EndlessRecyclerOnScrollListener;

import app.home.explore.ExploreApi;

public final class MediaLibScrollListener extends EndlessRecyclerOnScrollListener {
    public final NewMediaLibActivity activity;

    public MediaLibScrollListener(NewMediaLibActivity newMediaLibActivity) {
        this.activity = newMediaLibActivity;
    }

    @Override
    public void onLoadMore() {
        // With no more pages, nothing happens and no loading view is shown.
        if (this.activity.imageAdapter.hasMore) {
            this.activity.showLoadingView();
            ((ExploreApi) this.activity.getPresenter()).queryResources(this.activity.imagePage, this.activity.refId, this.activity.refType, 0, this.activity.imageCallback);
        }
    }
}

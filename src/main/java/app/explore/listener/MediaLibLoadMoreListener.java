/*
 * When the media library list scrolls near its end, asks the presenter for more audio resources,
 * but only if the audio adapter still reports more. The loading view is shown first, and results
 * arrive through the activity's audioCallback.
 */
package app.explore.listener;

import app.home.explore.ExploreApi;
import com.evtatra.main.explore.activity.NewMediaLibActivity;
import com.evtatra.main.explore.listener.EndlessRecyclerOnScrollListener;

public final class MediaLibLoadMoreListener extends EndlessRecyclerOnScrollListener {
	public final NewMediaLibActivity activity;

	public MediaLibLoadMoreListener(NewMediaLibActivity newMediaLibActivity) {
		activity = newMediaLibActivity;
	}

	@Override
	public void onLoadMore() {
		NewMediaLibActivity newMediaLibActivity = activity;
		if (newMediaLibActivity.audioAdapter.hasMore) {
			newMediaLibActivity.showLoadingView();
			ExploreApi exploreApi = (ExploreApi) activity.getPresenter();
			NewMediaLibActivity newMediaLibActivity2 = activity;
			// Page, reference id and reference type are read from the activity at the moment of
			// the call.
			exploreApi.queryResources(newMediaLibActivity2.audioPage, newMediaLibActivity2.refId, newMediaLibActivity2.refType, 2, newMediaLibActivity2.audioCallback);
		}
	}
}

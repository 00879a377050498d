/*
 * Pages the video list of the media library screen. When the scroll listener base class calls
 * onLoadMore, this shows the loading view and asks the presenter's queryResources for
 * activity.videoPage, using the activity's refId and refType. Results go to
 * activity.videoCallback. The page number is only read here.
 */
package app.explore.listener;

import app.home.explore.ExploreApi;
import com.evtatra.main.explore.activity.NewMediaLibActivity;
import com.evtatra.main.explore.listener.EndlessRecyclerOnScrollListener;

	/**
 * 加载更多监听器
 */
public final class MediaLibVideoLoadMoreListener extends EndlessRecyclerOnScrollListener {

	/**
	 * Loads the next page of the video list when the list is scrolled near its end.
	 */
	private final NewMediaLibActivity activity;

	public MediaLibVideoLoadMoreListener(NewMediaLibActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		// No request is made once the adapter reports no more items, so the end of the list is not
		// queried again.
		if (activity.videoAdapter.hasMore) {
			activity.showLoadingView();
			((ExploreApi) activity.getPresenter()).queryResources(activity.videoPage, activity.refId,
					activity.refType, 1, activity.videoCallback);
		}
	}
}

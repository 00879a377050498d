/*
 * Answers pull-to-refresh and load-more events from the explore "more" list by asking the
 * presenter for results. Each request is built from the inner layout's access type, collection id,
 * clone filter, filter model and sort type, plus the activity's space id and source; a null space
 * id is sent as an empty string. Refresh resets the activity's outerPage to 1 and sends an empty
 * last id, while load-more bumps outerPage and continues from the layout's last id. When the inner
 * layout is not visible, or no further data exists, the refresh layout's indicator is closed and
 * no request is sent.
 */
package app.explore.listener;

import android.view.View;

import app.home.explore.HomeExplorePresenter;
import app.log.ToastUtils;

import com.evtatra.main.R;
import com.evtatra.main.databinding.ActivityHomeExploreMoreBinding;
import com.evtatra.main.explore.ExploreMoreDataView;
import com.evtatra.main.explore.activity.HomeExploreMoreActivity;

public final class HomeExploreMoreRefreshListener implements ExploreMoreDataView.RefreshStateListener {
	public final HomeExploreMoreActivity activity;

	public HomeExploreMoreRefreshListener(HomeExploreMoreActivity homeExploreMoreActivity) {
		activity = homeExploreMoreActivity;
	}

	@Override
	public void onLoadMoreState(boolean z) {
		// A false flag means the list has no further pages, so the user sees an end-of-list toast
		// and the load-more indicator is stopped.
		if (!z) {
			ToastUtils.showToastOnMainThread(activity, activity.getResources().getString(R.string.trace_end_of_list));
			((ActivityHomeExploreMoreBinding) activity.getBinding()).innerSpaceLayout.getExploreSmartRefreshLayout().finishLoadMore();
		} else if (((ActivityHomeExploreMoreBinding) activity.getBinding()).innerSpaceLayout.getVisibility() != View.VISIBLE) {
			((ActivityHomeExploreMoreBinding) activity.getBinding()).innerSpaceLayout.getExploreSmartRefreshLayout().finishLoadMore();
		} else {
			// The page counter is advanced before the request is issued, for example from 1 to 2;
			// the request itself continues from the layout's last id.
			activity.outerPage++;
			((HomeExplorePresenter) activity.getPresenter()).loadHomeExploreMore(((ActivityHomeExploreMoreBinding) activity.getBinding()).innerSpaceLayout.getAccessType(), ((ActivityHomeExploreMoreBinding) activity.getBinding()).innerSpaceLayout.getCollId(), ((ActivityHomeExploreMoreBinding) activity.getBinding()).innerSpaceLayout.getFilerCloned(), ((ActivityHomeExploreMoreBinding) activity.getBinding()).innerSpaceLayout.filterModel, ((ActivityHomeExploreMoreBinding) activity.getBinding()).innerSpaceLayout.getLastId(), ((ActivityHomeExploreMoreBinding) activity.getBinding()).innerSpaceLayout.getSortType(), activity.spaceId == null ? "" : activity.spaceId, activity.fromSource);
		}
	}

	@Override
	public void onRefresh() {
		// With the inner layout hidden or gone, the refresh is closed right away and nothing is
		// loaded.
		if (((ActivityHomeExploreMoreBinding) activity.getBinding()).innerSpaceLayout.getVisibility() != View.VISIBLE) {
			((ActivityHomeExploreMoreBinding) activity.getBinding()).innerSpaceLayout.getExploreSmartRefreshLayout().finishRefresh();
			return;
		}
		activity.showLoadingView();
		// A refresh starts again from page one and passes an empty last id in place of the
		// layout's current one.
		activity.outerPage = 1;
		((HomeExplorePresenter) activity.getPresenter()).loadHomeExploreMore(((ActivityHomeExploreMoreBinding) activity.getBinding()).innerSpaceLayout.getAccessType(), ((ActivityHomeExploreMoreBinding) activity.getBinding()).innerSpaceLayout.getCollId(), ((ActivityHomeExploreMoreBinding) activity.getBinding()).innerSpaceLayout.getFilerCloned(), ((ActivityHomeExploreMoreBinding) activity.getBinding()).innerSpaceLayout.filterModel, "", ((ActivityHomeExploreMoreBinding) activity.getBinding()).innerSpaceLayout.getSortType(), activity.spaceId == null ? "" : activity.spaceId, activity.fromSource);
		((ActivityHomeExploreMoreBinding) activity.getBinding()).innerSpaceLayout.setScrollFlag(0);
	}
}

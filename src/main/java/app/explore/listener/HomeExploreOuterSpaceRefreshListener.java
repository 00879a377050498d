/*
 * Answers the explore data view's refresh and load-more callbacks for HomeExploreMoreActivity.
 * Both paths read the current filters from outSpaceLayout (access type, collection ids, clone
 * filter, model filter, sort) and the space id and source from the activity, then ask the
 * HomeExplorePresenter for a page. Refresh resets themePage to 1 and sends an empty last id; load
 * more advances themePage and sends the view's last id. The activity's binding must be an
 * ActivityHomeExploreMoreBinding and its presenter a HomeExplorePresenter, or the casts throw.
 */
package app.explore.listener;

import android.view.View;

import com.evtatra.main.R;
import com.evtatra.main.databinding.ActivityHomeExploreMoreBinding;
import com.evtatra.main.explore.ExploreMoreDataView;
import com.evtatra.main.explore.activity.HomeExploreMoreActivity;

import java.util.List;

import app.log.ToastUtils;
import app.home.explore.HomeExplorePresenter;

/**
 * Drives pull-to-refresh and load-more for the explore list, reading every filter from the data
 * view at call time.
 */
public final class HomeExploreOuterSpaceRefreshListener implements ExploreMoreDataView.RefreshStateListener {
    public final HomeExploreMoreActivity activity;

    public HomeExploreOuterSpaceRefreshListener(HomeExploreMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // When the data view is hidden, the refresh spinner is still finished so it never stays
        // stuck, and no request is sent.
        if (((ActivityHomeExploreMoreBinding) this.activity.getBinding()).outSpaceLayout.getVisibility() != View.VISIBLE) {
            ((ActivityHomeExploreMoreBinding) this.activity.getBinding()).outSpaceLayout.getExploreSmartRefreshLayout().finishRefresh();
            return;
        }
        // Loading is shown only after the visibility check, so it appears only on a call that
        // sends a request.
        this.activity.showLoadingView();
        // A refresh always restarts at page 1, and an empty last id below asks for the first page.
        this.activity.themePage = 1;
        HomeExplorePresenter presenter = (HomeExplorePresenter) this.activity.getPresenter();
        int accessType = ((ActivityHomeExploreMoreBinding) this.activity.getBinding()).outSpaceLayout.getAccessType();
        List<String> collId = ((ActivityHomeExploreMoreBinding) this.activity.getBinding()).outSpaceLayout.getCollId();
        int filerCloned = ((ActivityHomeExploreMoreBinding) this.activity.getBinding()).outSpaceLayout.getFilerCloned();
        boolean filterModel = ((ActivityHomeExploreMoreBinding) this.activity.getBinding()).outSpaceLayout.filterModel;
        int sortType = ((ActivityHomeExploreMoreBinding) this.activity.getBinding()).outSpaceLayout.getSortType();
        // A null space id is sent as an empty string, so the presenter never gets null.
        String spaceId = this.activity.spaceId == null ? "" : this.activity.spaceId;
        // Filters are read fresh on every call, so a change made in the view applies to the next
        // request.
        presenter.loadHomeExploreMore(accessType, collId, filerCloned, filterModel, "", sortType, spaceId, this.activity.fromSource);
        ((ActivityHomeExploreMoreBinding) this.activity.getBinding()).outSpaceLayout.setScrollFlag(0);
    }

    @Override
    public void onLoadMoreState(boolean hasMore) {
        // With no more data the user is told the list ended and the load-more spinner is closed
        // before returning.
        if (!hasMore) {
            // hasMore is checked before visibility, so the end-of-list toast shows even while the
            // data view is hidden.
            ToastUtils.showToastOnMainThread(this.activity, this.activity.getResources().getString(R.string.trace_end_of_list));
            ((ActivityHomeExploreMoreBinding) this.activity.getBinding()).outSpaceLayout.getExploreSmartRefreshLayout().finishLoadMore();
            return;
        }
        // A hidden data view closes the spinner without requesting, the same as a refresh does.
        if (((ActivityHomeExploreMoreBinding) this.activity.getBinding()).outSpaceLayout.getVisibility() != View.VISIBLE) {
            ((ActivityHomeExploreMoreBinding) this.activity.getBinding()).outSpaceLayout.getExploreSmartRefreshLayout().finishLoadMore();
            return;
        }
        // The page counter advances before the request; the last id from the view marks where the
        // next page starts.
        this.activity.themePage++;
        HomeExplorePresenter presenter = (HomeExplorePresenter) this.activity.getPresenter();
        int accessType = ((ActivityHomeExploreMoreBinding) this.activity.getBinding()).outSpaceLayout.getAccessType();
        List<String> collId = ((ActivityHomeExploreMoreBinding) this.activity.getBinding()).outSpaceLayout.getCollId();
        int filerCloned = ((ActivityHomeExploreMoreBinding) this.activity.getBinding()).outSpaceLayout.getFilerCloned();
        boolean filterModel = ((ActivityHomeExploreMoreBinding) this.activity.getBinding()).outSpaceLayout.filterModel;
        // Only load more reads the last id; a refresh followed by two loads requests pages 1, 2
        // and 3 by themePage.
        String lastId = ((ActivityHomeExploreMoreBinding) this.activity.getBinding()).outSpaceLayout.getLastId();
        int sortType = ((ActivityHomeExploreMoreBinding) this.activity.getBinding()).outSpaceLayout.getSortType();
        String spaceId = this.activity.spaceId == null ? "" : this.activity.spaceId;
        // Unlike onRefresh, this path shows no loading view and leaves the scroll flag as it is.
        presenter.loadHomeExploreMore(accessType, collId, filerCloned, filterModel, lastId, sortType, spaceId, this.activity.fromSource);
    }
}

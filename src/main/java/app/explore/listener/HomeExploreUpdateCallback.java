/*
 * Shows the out-space update message when the result list has at least one entry. A null or empty
 * list, and any failure, leave the screen unchanged.
 */
package app.explore.listener;

import com.evtatra.main.R;
import com.evtatra.main.explore.activity.HomeExploreMoreActivity;

import java.util.List;

import app.http.ResultListener;

public final class HomeExploreUpdateCallback implements ResultListener {
    public final HomeExploreMoreActivity activity;

    public HomeExploreUpdateCallback(HomeExploreMoreActivity exploreMoreActivity) {
        this.activity = exploreMoreActivity;
    }

    @Override
    public void succeed(Object obj) {
        // Unchecked cast: a result that is not a List throws ClassCastException.
        List list = (List) obj;
        if (list != null && list.size() != 0) {
            this.activity.showSpaceUpdateMessage(R.string.explore_out_space_update_message);
        }
    }

    @Override
    public void failed(String str) {
    }
}

/*
 * Receives a Statistics result and puts it into one of two layouts in the activity's binding: mode
 * 0 fills the inner-space layout and any other mode the outer-space layout. A failure shows the
 * returned message as a toast.
 */
package app.explore.listener;

import com.evtatra.main.databinding.ActivityHomeExploreMoreBinding;
import com.evtatra.main.explore.activity.HomeExploreMoreActivity;
import com.evtatra.main.explore.request.Statistics;

import app.http.ResultListener;
import app.log.ToastUtils;

public final class HomeExploreStatisticsCallback implements ResultListener<Statistics> {
    public final HomeExploreMoreActivity activity;
    public final int mode;

    public HomeExploreStatisticsCallback(HomeExploreMoreActivity exploreMoreActivity, int i) {
        this.activity = exploreMoreActivity;
        this.mode = i;
    }

    @Override
    public void succeed(Statistics obj) {
        Statistics statistics = (Statistics) obj;
        // Any non-zero mode, not only 1, selects the outer layout.
        if (this.mode == 0) {
            ((ActivityHomeExploreMoreBinding) this.activity.getBinding()).innerSpaceLayout.setStatistics(statistics);
        } else {
            ((ActivityHomeExploreMoreBinding) this.activity.getBinding()).outSpaceLayout.setStatistics(statistics);
        }
    }

    @Override
    public void failed(String str) {
        ToastUtils.showToastOnMainThread(this.activity, str);
    }
}

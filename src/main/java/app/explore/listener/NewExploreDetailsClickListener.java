/*
 * Dispatches a click on the explore details screen by mode. Mode 0 goes to onCloseClick, 1 to
 * onMoreClick, and any other value to onCommentClick. Each is a static handler on the activity
 * that receives the activity and the clicked view.
 */
package app.explore.listener;

import android.view.View;

import com.evtatra.main.explore.activity.NewExploreDetailsActivity;

public final class NewExploreDetailsClickListener implements View.OnClickListener {
    public final int mode;
    public final NewExploreDetailsActivity activity;

    public NewExploreDetailsClickListener(NewExploreDetailsActivity newExploreDetailsActivity, int i) {
        this.mode = i;
        this.activity = newExploreDetailsActivity;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0:
                NewExploreDetailsActivity.onCloseClick(this.activity, v);
                
                break;
            case 1:
                NewExploreDetailsActivity.onMoreClick(this.activity, v);
                
                break;
            // Modes outside 0 and 1, negative ones included, fall here.
            default:
                NewExploreDetailsActivity.onCommentClick(this.activity, v);
                
                break;
        }
    }
}

/*
 * Routes a click on the explore details screen to one of three handlers by mode: 0 goes to
 * onLikeClick, 1 to onShareClick, and any other value to the activity's own onClick. Both static
 * handlers receive the activity and the clicked view.
 */
package app.explore.listener;

import android.view.View;

import com.evtatra.main.explore.activity.NewExploreDetailsActivity;

public final class ExploreDetailsActionListener implements View.OnClickListener {
    public final NewExploreDetailsActivity activity;
    public final int mode;

    public ExploreDetailsActionListener(NewExploreDetailsActivity newExploreDetailsActivity, int i) {
        this.mode = i;
        this.activity = newExploreDetailsActivity;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                NewExploreDetailsActivity.onLikeClick(this.activity, view);
                
                break;
            case 1:
                NewExploreDetailsActivity.onShareClick(this.activity, view);
                
                break;
            default:
                // Every mode except 0 and 1, negative ones included, lands here.
                this.activity.onClick(view);
                
                break;
        }
    }
}

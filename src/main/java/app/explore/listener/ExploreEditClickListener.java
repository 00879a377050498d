/*
 * Handles two buttons on the article edit screen. Mode 0 hands the click to the activity's back
 * handling; any other mode publishes the article under the id of the second node in the activity's
 * detail bean.
 */
package app.explore.listener;

import android.text.TextUtils;
import android.view.View;

import com.evtatra.main.explore.activity.ExploreEditActivity;

public final class ExploreEditClickListener implements View.OnClickListener {
    public final int mode;
    public final ExploreEditActivity activity;

    public ExploreEditClickListener(ExploreEditActivity exploreEditActivity, int i) {
        this.mode = i;
        this.activity = exploreEditActivity;
    }

    @Override
    public void onClick(View v) {
        if (this.mode != 0) {
            // Each check guards the next: no detail bean, a node list with fewer than two entries,
            // a null second entry or an empty id means the click does nothing. E.g. a list of one
            // node is skipped.
            if (this.activity.getDetailBean() != null
                    && this.activity.getDetailBean().getNode() != null
                    && this.activity.getDetailBean().getNode().size() > 1
                    && this.activity.getDetailBean().getNode().get(1) != null
                    && !TextUtils.isEmpty(this.activity.getDetailBean().getNode().get(1).getId())) {
                this.activity.publishArticle(this.activity.getDetailBean().getNode().get(1).getId());
            }
        } else {
            this.activity.handleBack();
        }
    }
}

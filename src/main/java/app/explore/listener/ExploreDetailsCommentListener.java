/*
 * Forwards events from the comment bottom dialog and the node-more popup to the details activity.
 * onSum asks the activity to refresh the comment count, and onError passes both integer codes and
 * the message on unchanged.
 */
package app.explore.listener;

import com.evtatra.main.explore.activity.CommentBottomDialog;
import com.evtatra.main.explore.activity.NewExploreDetailsActivity;

import app.explore.popup.NodeMorePopup;

public final class ExploreDetailsCommentListener implements CommentBottomDialog.SumCallback, NodeMorePopup.ActionCallback {
    public final NewExploreDetailsActivity activity;

    public ExploreDetailsCommentListener(NewExploreDetailsActivity newExploreDetailsActivity) {
        this.activity = newExploreDetailsActivity;
    }

    @Override
    public void onSum() {
        NewExploreDetailsActivity.refreshCommentCount(this.activity);
    }

    @Override
    public void onError(int i, int i2, String str) {
        NewExploreDetailsActivity.handleCommentError(this.activity, i, i2, str);
    }
}

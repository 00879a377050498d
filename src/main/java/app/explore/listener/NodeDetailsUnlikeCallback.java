/*
 * Handles the reply to removing a like from a node. NodeDetailsLikeSaveCallback waits for the
 * animation, but this one refreshes the screen at once through the activity's static
 * fetchNodeDetails. A failure only shows the message with showErrorToast and leaves the view
 * unchanged.
 */
package app.explore.listener;

import com.evtatra.main.databinding.ActivityNewNodeDetailsBinding;
import com.evtatra.main.explore.activity.NewNodeDetailsActivity;

import app.http.ResultCallbackWithData;

/**
 * Resets the animation to its start, then fetches details right away without playing it.
 */
public final class NodeDetailsUnlikeCallback implements ResultCallbackWithData {
    public final NewNodeDetailsActivity activity;

    public NodeDetailsUnlikeCallback(NewNodeDetailsActivity newNodeDetailsActivity) {
        this.activity = newNodeDetailsActivity;
    }

    @Override
    public void succeed(Object obj) {
        ((ActivityNewNodeDetailsBinding) this.activity.getBinding()).lavLike.setProgress(0.0f);
        NewNodeDetailsActivity.fetchNodeDetails(this.activity);
    }

    @Override
    public void onFailure(int i, String str, Object obj) {
        NewNodeDetailsActivity.showErrorToast(this.activity, str);
    }
}

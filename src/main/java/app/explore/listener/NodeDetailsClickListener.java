/*
 * Click handler for the node details screen, chosen by an action code. Action 0 hides the tag tip
 * and opens the tag editor, and action 1 closes the screen and releases the activity tracker. Any
 * other value toggles the like, based on the progress of the like animation.
 */
package app.explore.listener;

import android.app.Activity;
import android.view.View;

import com.evtatra.main.R;
import com.evtatra.main.explore.activity.NewNodeBottomEditDialog;
import com.evtatra.main.explore.activity.NewNodeDetailsActivity;

import tracker.ActivityTracker;

public final class NodeDetailsClickListener implements View.OnClickListener {
    public final int action;
    public final NewNodeDetailsActivity activity;

    /***
     * @param param activity
     * @param event action
     */
    public NodeDetailsClickListener(NewNodeDetailsActivity param, int event) {
        this.action = event;
        this.activity = param;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                NewNodeDetailsActivity activity = this.activity;
                activity.getBinding().tagTipView.setVisibility(View.GONE);
                new NewNodeBottomEditDialog(activity, activity.nodeId, activity.nodeName, activity.spaceId, activity.nodeDetails, activity.getString(R.string.hint_enter_tag)).show(activity.getSupportFragmentManager(), "DIALOG_EDIT_TAG_ADD_TAG");
                return;
            case 1:
                Activity thisActivity = this.activity;
                thisActivity.finish();
                // finish only schedules the activity's destruction, so the activity still exists
                // when ActivityTracker.release runs.
                ActivityTracker.release();
                return;
            default:
                NewNodeDetailsActivity activity1 = this.activity;
                float progress = activity1.getBinding().lavLike.getProgress();
                // Progress 0 leads to checkNode with a NodeDetailsLikeSaveCallback, and progress 1
                // leads to fetchStatus with a NodeDetailsUnlikeCallback. Any value in between,
                // such as 0.5 while the animation plays, ignores the click.
                if (progress == 0.0f) {
                    activity1.getPresenter().checkNode(activity1.nodeDetails.getId(), 2, new NodeDetailsLikeSaveCallback(activity1));
                } else if (progress == 1.0f) {
                    activity1.getPresenter().fetchStatus(activity1.nodeDetails.getId(), 2, new NodeDetailsUnlikeCallback(activity1));
                }
        }
    }
}

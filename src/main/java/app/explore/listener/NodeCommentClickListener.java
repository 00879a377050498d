/*
 * Click handler for the node details screen, chosen by an action code. Action 0 clones the node
 * into the current user's space, and any other value opens the comment bottom sheet for the node.
 */
package app.explore.listener;

import android.view.View;

import com.evtatra.main.explore.activity.CommentBottomDialog;
import com.evtatra.main.explore.activity.NewNodeDetailsActivity;

import app.ui3.UserInfo;

public final class NodeCommentClickListener implements View.OnClickListener {
    public final int action;
    public final NewNodeDetailsActivity activity;

    /***
     * @param param activity
     * @param event action
     */
    public NodeCommentClickListener(NewNodeDetailsActivity param, int event) {
        this.action = event;
        this.activity = param;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                NewNodeDetailsActivity activity = this.activity;
                // The clone result is handled by a NodeDetailsCloneCallback bound to the same
                // activity.
                activity.getPresenter().cloneNode(activity.nodeName, activity.nodeId, UserInfo.getInstance().getSpaceId(), new NodeDetailsCloneCallback(activity));
                return;
            default:
                NewNodeDetailsActivity activity1 = this.activity;
                // The lambda handed to the dialog reloads comments and likes through
                // requestCommentAndLike.
                new CommentBottomDialog(activity1,activity1.nodeDetails.getId(),2,null,() -> activity1.requestCommentAndLike()).show(activity1.getSupportFragmentManager(),"DIALOG_TAG_NORMAL");
        }
    }
}

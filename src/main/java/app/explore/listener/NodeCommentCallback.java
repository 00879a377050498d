/*
 * Serves two callbacks on the node details screen: a confirmed name clones the node into the
 * user's space, and a sum callback reloads comments and likes.
 */
package app.explore.listener;

import com.evtatra.main.explore.activity.CommentBottomDialog;
import com.evtatra.main.explore.activity.NewNodeDetailsActivity;

import app.explore.popup.ExportNameInputPopup;
import app.ui3.UserInfo;

public final class NodeCommentCallback implements ExportNameInputPopup.NameConfirmListener, CommentBottomDialog.SumCallback {

    public final NewNodeDetailsActivity activity;

    public NodeCommentCallback(NewNodeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String s) {
        // The entered name, the current nodeId and the user's space id go to cloneNode, whose
        // result is handled by NodeDetailsRequestCallback.
        activity.getPresenter().cloneNode(s, activity.nodeId, UserInfo.getInstance().getSpaceId(), new NodeDetailsRequestCallback(activity));
    }

    @Override
    public void onSum() {
        activity.requestCommentAndLike();
    }
}

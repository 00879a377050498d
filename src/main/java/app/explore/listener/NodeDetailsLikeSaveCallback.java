/*
 * Reacts to the server confirming a like on a node. The lavLike view is reached through the
 * activity's binding. The end listener is built around this callback so that it can reach the
 * activity when playback finishes. A failure only shows the server message.
 */
package app.explore.listener;

import com.evtatra.main.databinding.ActivityNewNodeDetailsBinding;
import com.evtatra.main.explore.activity.NewNodeDetailsActivity;

import app.http.ResultCallbackWithData;

/**
 * On success it plays the node animation and fetches details only after that animation ends.
 */
public final class NodeDetailsLikeSaveCallback implements ResultCallbackWithData {
    public final NewNodeDetailsActivity activity;

    public NodeDetailsLikeSaveCallback(NewNodeDetailsActivity newNodeDetailsActivity) {
        this.activity = newNodeDetailsActivity;
    }

    @Override
    public void succeed(Object obj) {
        // The success payload is cast but not used; a non-String payload would throw here.
        String str = (String) obj;
        ((ActivityNewNodeDetailsBinding) this.activity.getBinding()).lavLike.playAnimation();
        ((ActivityNewNodeDetailsBinding) this.activity.getBinding()).lavLike.addAnimatorListener(new NodeDetailsAnimEndListener(this));
    }

    @Override
    public void onFailure(int i, String str, Object obj) {
        String str2 = (String) obj;
        // Only the message is shown; the code and payload are ignored.
        NewNodeDetailsActivity.showErrorToast(this.activity, str);
    }
}

/*
 * When an animation ends, triggers the node details fetch on the activity held by the given
 * NodeDetailsLikeSaveCallback, so the fetch waits for the animation to finish.
 */
package app.explore.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.evtatra.main.explore.activity.NewNodeDetailsActivity;

/**
 * 动画结束后的信息拉取
 */
public final class NodeDetailsAnimEndListener extends AnimatorListenerAdapter {
    public final NodeDetailsLikeSaveCallback detailsCallback;

    public NodeDetailsAnimEndListener(NodeDetailsLikeSaveCallback detailsCallback2) {
        this.detailsCallback = detailsCallback2;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The activity is read from the callback when the animation ends, not at construction.
        NewNodeDetailsActivity.fetchNodeDetails(this.detailsCallback.activity);
    }
}

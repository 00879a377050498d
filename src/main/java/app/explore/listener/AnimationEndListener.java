/*
 * When an animation finishes, sends a like request through NewLinkDetailsActivity.requestLike,
 * using the activity and bean held by the supplied LinkLikeCallback.
 */
package app.explore.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.evtatra.main.explore.activity.NewLinkDetailsActivity;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final LinkLikeCallback wrapper;

    public AnimationEndListener(LinkLikeCallback wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        NewLinkDetailsActivity.requestLike(wrapper.activity, wrapper.bean);
    }
}

/*
 * Refreshes the comment count shown in the edit screen's countText once the like animation ends,
 * passing the current article id and the fixed value 4.
 */
package app.explore.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.evtatra.main.explore.activity.ExploreEditActivity;

public final class EditAnimatorListener extends AnimatorListenerAdapter {

    public final EditCallback parent;

    public EditAnimatorListener(EditCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ExploreEditActivity.Companion.fetchCommentCount(parent.activity, parent.activity.getArticleId(), 4, parent.activity.getBinding().countText);
    }
}

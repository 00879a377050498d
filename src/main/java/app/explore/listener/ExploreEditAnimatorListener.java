/*
 * When the Lottie animation started by ExploreEditLottieCallback ends, asks ExploreEditActivity to
 * fetch the comment count into that callback's text view, passing 14.
 */
package app.explore.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.evtatra.main.explore.activity.ExploreEditActivity;

	public final class ExploreEditAnimatorListener
		extends AnimatorListenerAdapter {

	/**
	 * Supplies the activity, text and target view; its fields are read only when the animation
	 * ends.
	 */
	private final ExploreEditLottieCallback holder;

	public ExploreEditAnimatorListener(ExploreEditLottieCallback holder) {
		this.holder = holder;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		ExploreEditActivity.Companion.fetchCommentCount(holder.activity, holder.text,
			14, holder.textView);
	}
}

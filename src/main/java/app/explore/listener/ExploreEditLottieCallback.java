/*
 * On a successful request, plays the Lottie animation and attaches an ExploreEditAnimatorListener
 * that refreshes the comment count in the given text view once the animation ends. On failure it
 * shows the message as a toast.
 */
package app.explore.listener;

import android.widget.TextView;

import app.http.ResultCallbackWithData;
import app.log.ToastUtils;
import com.airbnb.lottie.LottieAnimationView;
import com.evtatra.main.explore.activity.ExploreEditActivity;

	public final class ExploreEditLottieCallback
		implements ResultCallbackWithData {

	/**
	 * These fields are package-private so that ExploreEditAnimatorListener can read them when the
	 * animation ends.
	 */
	final ExploreEditActivity activity;
	final LottieAnimationView lottieView;
	final String text;
	final TextView textView;

	public ExploreEditLottieCallback(ExploreEditActivity activity,
			LottieAnimationView lottieView, String text, TextView textView) {
		this.activity = activity;
		this.lottieView = lottieView;
		this.text = text;
		this.textView = textView;
	}

	@Override
	public void succeed(Object id) {
		lottieView.playAnimation();
		lottieView
			.addAnimatorListener(new ExploreEditAnimatorListener(this));
	}

	@Override
	public void onFailure(int code, String msg, Object id) {
		ToastUtils.showToastOnMainThread(activity, msg);
	}
}

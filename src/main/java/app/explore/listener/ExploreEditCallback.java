/*
 * Handles the reply to a request from the edit screen. On success it rewinds the Lottie view and
 * refetches the count for the current article into countText, passing 4; on failure it shows the
 * message as a toast on the main thread.
 */
package app.explore.listener;

import app.http.ResultCallbackWithData;
import app.log.ToastUtils;
import com.evtatra.main.databinding.ActivityExploreEditBinding;
import com.evtatra.main.explore.activity.ExploreEditActivity;

	public final class ExploreEditCallback
		implements ResultCallbackWithData {

	private final ExploreEditActivity activity;

	public ExploreEditCallback(ExploreEditActivity activity) {
		this.activity = activity;
	}

	/**
	 * Progress 0 rewinds the animation, so the next play starts from its first frame.
	 */
	@Override
	public void succeed(Object id) {
		((ActivityExploreEditBinding) activity.getBinding()).lottieView.setProgress(0.0F);
		ExploreEditActivity.Companion.fetchCommentCount(activity, activity.getArticleId(),
			4, ((ActivityExploreEditBinding) activity.getBinding()).countText);
	}

	@Override
	public void onFailure(int code, String msg, Object id) {
		ToastUtils.showToastOnMainThread(activity, msg);
	}
}

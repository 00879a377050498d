/*
 * After a comment is posted, scrolls the edit screen's scroll view to the bottom and has the
 * activity reload the comment and like data and then the comment list.
 */
package app.explore.listener;

import android.view.View;

import com.evtatra.main.databinding.ActivityExploreEditBinding;
import com.evtatra.main.explore.activity.CommentBottomDialog;
import com.evtatra.main.explore.activity.ExploreEditActivity;

	public final class CommentPostedListener implements CommentBottomDialog.CommentCallback {

	public final ExploreEditActivity activity;

	public CommentPostedListener(ExploreEditActivity activity) {
		this.activity = activity;
	}

	/**
	 * fullScroll is posted to the scroll view's queue rather than called directly, so it runs
	 * later on the layout as it stands at that point.
	 */
	@Override
	public void onDone() {
		((ActivityExploreEditBinding) activity.getBinding()).scrollView
				.post(() -> ((ActivityExploreEditBinding) activity.getBinding()).scrollView.fullScroll(View.FOCUS_DOWN));
		activity.requestCommentAndLike();
		activity.loadComments(true, false);
	}
}

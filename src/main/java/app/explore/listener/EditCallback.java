/*
 * Handles the result of an edit-screen request. On success it plays the like animation and
 * attaches a listener that reloads the comment count when the animation ends. On failure it toasts
 * the returned message on the main thread.
 */
package app.explore.listener;

import com.evtatra.main.explore.activity.ExploreEditActivity;

import app.http.ResultCallbackWithData;
import app.log.ToastUtils;

public final class EditCallback implements ResultCallbackWithData {

    public final ExploreEditActivity activity;

    public EditCallback(ExploreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void succeed(Object data) {
        String str = (String) data;
        activity.getBinding().likeAnimView.playAnimation();
        // The listener is added after playAnimation is called, so the count refresh waits for the
        // end of this playback.
        activity.getBinding().likeAnimView.addAnimatorListener(new EditAnimatorListener(this));
    }

    @Override
    public void onFailure(int i, String s, Object data) {
        String str = (String) data;
        ToastUtils.showToastOnMainThread(activity, s);
    }
}

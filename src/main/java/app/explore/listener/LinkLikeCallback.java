/*
 * Handles the reply to a like request for a link on the details screen. Success plays the like
 * animation and adds an AnimationEndListener that holds this callback, which gives the listener
 * the activity and the bean for the update. A failure only shows the server message.
 */
package app.explore.listener;

import com.evtatra.main.explore.activity.NewLinkDetailsActivity;
import com.evtatra.main.explore.request.LinkDetailBean;

import app.http.ResultCallbackWithData;

public final class LinkLikeCallback implements ResultCallbackWithData {
    public final LinkDetailBean bean;
    public final NewLinkDetailsActivity activity;

    public LinkLikeCallback(NewLinkDetailsActivity activity, LinkDetailBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    /**
     * Starts the toggle animation, and updates the link state only once it ends, so the state does
     * not change mid-animation.
     */
    @Override
    public void succeed(Object o) {
        activity.getBinding().lavLike.playAnimation();
        activity.getBinding().lavLike.addAnimatorListener(new AnimationEndListener(this));
    }

    @Override
    public void onFailure(int code, String msg, Object data) {
        NewLinkDetailsActivity.showErrorToast(activity, msg);
    }
}

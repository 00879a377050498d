/*
 * Handles the reply to removing a like from a link. Unlike the like callback, it waits for no
 * animation: it jumps lavLike back to its first frame and at once passes the bean to the
 * activity's static requestLike. A failure shows the message as a toast.
 */
package app.explore.listener;

import com.evtatra.main.explore.activity.NewLinkDetailsActivity;
import com.evtatra.main.explore.request.LinkDetailBean;

import app.http.ResultCallbackWithData;

public final class LinkUnlikeCallback implements ResultCallbackWithData {
    public final LinkDetailBean bean;
    public final NewLinkDetailsActivity activity;

    public LinkUnlikeCallback(NewLinkDetailsActivity detailsActivity, LinkDetailBean bean) {
        activity = detailsActivity;
        this.bean = bean;
    }

    /**
     * Resets the toggle to 0 immediately instead of animating it, then applies the link state.
     */
    @Override
    public void succeed(Object o) {
        activity.getBinding().lavLike.setProgress(0.0f);
        NewLinkDetailsActivity.requestLike(activity, bean);
    }

    @Override
    public void onFailure(int code, String msg, Object data) {
        NewLinkDetailsActivity.showErrorToast(activity, msg);
    }
}

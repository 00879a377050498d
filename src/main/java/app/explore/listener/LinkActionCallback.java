/*
 * Handles the reply to a request that clears a link's description. On success it blanks the
 * content of the activity's loaded LinkDetailBean and rebinds the content view. On failure it
 * shows the server message as a toast on the main thread.
 */
package app.explore.listener;

import com.evtatra.main.explore.activity.NewLinkDetailsActivity;
import com.evtatra.main.explore.request.LinkDetailBean;

import app.http.ResultCallbackWithData;
import app.log.ToastUtils;

/**
 * After the link's description was cleared on the server, empties it on screen too.
 */
public final class LinkActionCallback implements ResultCallbackWithData {
    public final NewLinkDetailsActivity activity;

    public LinkActionCallback(NewLinkDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void succeed(Object o) {
        LinkDetailBean linkDetail = activity.linkDetail;
        // Without loaded details there is nothing on screen to clear.
        if (linkDetail != null) {
            linkDetail.setContent("");
            // The bean is changed before rebinding, so bindLinkContent reads the emptied text.
            activity.bindLinkContent();
        }
    }

    @Override
    public void onFailure(int code, String msg, Object data) {
        ToastUtils.showToastOnMainThread(activity, msg);
    }
}

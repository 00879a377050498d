/*
 * Binds the node tag list returned by a request to the link details screen, or shows the failure
 * message as an error toast.
 */
package app.explore.listener;

import com.evtatra.main.explore.activity.NewLinkDetailsActivity;
import com.evtatra.main.explore.request.NodeTagList;

import app.http.ResultListener;

public final class LinkTagCallback implements ResultListener {

    public final NewLinkDetailsActivity activity;
    public LinkTagCallback(NewLinkDetailsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void succeed(Object o) {
        // The cast fails unless the result is a NodeTagList.
        NodeTagList data = (NodeTagList) o;
        activity.bindTags(data);
    }

    @Override
    public void failed(String msg) {
        NewLinkDetailsActivity.showErrorToast(activity, msg);
    }

}

/*
 * Passes a fetched NodeTagList to the activity for binding, or on failure shows the message
 * through the activity's error toast.
 */
package app.explore.listener;

import com.evtatra.main.explore.activity.NewNodeDetailsActivity;
import com.evtatra.main.explore.request.NodeTagList;

import app.http.ResultListener;

public final class NodeTagCallback implements ResultListener {
    public final NewNodeDetailsActivity activity;

    public NodeTagCallback(NewNodeDetailsActivity newNodeDetailsActivity) {
        this.activity = newNodeDetailsActivity;
    }

    @Override
    public void succeed(Object obj) {
        // Unchecked cast: a result of another type throws ClassCastException, while null is passed
        // on to bindTagList.
        NodeTagList nodeTagList = (NodeTagList) obj;
        this.activity.bindTagList(nodeTagList);
    }

    @Override
    public void failed(String str) {
        NewNodeDetailsActivity.showErrorToast(this.activity, str);
    }
}

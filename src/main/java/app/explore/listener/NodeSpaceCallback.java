/*
 * Second step for spaces that are neither theme spaces nor type 1: opens the more-items screen
 * with the fetched summary's id, the node's space name and id, and code 1.
 */
package app.explore.listener;

import com.evtatra.main.explore.activity.HomeExploreMoreActivity;
import com.evtatra.main.explore.activity.NewNodeDetailsActivity;
import com.evtatra.main.explore.request.NodeDetailsBean;

import app.http.ResultCallback;

public final class NodeSpaceCallback implements ResultCallback {

    public final NodeDetailCallback parent;

    public NodeSpaceCallback(NodeDetailCallback parent) {
        this.parent = parent;
    }

    @Override
    public void succeed(Object o) {
        NodeDetailsBean nodeDetailsBean = (NodeDetailsBean) o;
        // Only the first id comes from the fetched bean; the name and space id are still read from
        // the activity's nodeDetails.
        HomeExploreMoreActivity.startWithSource(parent.activity, nodeDetailsBean.getId(), parent.activity.nodeDetails.getSpace().getSpaceName(), parent.activity.nodeDetails.getSpace().getId(), 1);
    }

    @Override
    public void onFailure(int i, String msg) {
        NewNodeDetailsActivity.showErrorToast(parent.activity, msg);
    }

}

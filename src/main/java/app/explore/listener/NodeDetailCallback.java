/*
 * Opens the more-items screen for the node's space once the node request succeeds. The target
 * comes from activity.nodeDetails, not from the returned bean.
 */
package app.explore.listener;

import com.evtatra.main.explore.activity.HomeExploreMoreActivity;
import com.evtatra.main.explore.activity.NewNodeDetailsActivity;
import com.evtatra.main.explore.request.NodeDetailsBean;

import app.explore.node.ExploreApi;
import app.http.ResultCallback;

public final class NodeDetailCallback implements ResultCallback {

    public final NewNodeDetailsActivity activity;

    public NodeDetailCallback(NewNodeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void succeed(Object o) {
        NodeDetailsBean nodeDetailsBean = (NodeDetailsBean) o;
        // Theme spaces open with a null first id and code 4, and spaces of type 1 open with the
        // space id and code 3.
        if (activity.nodeDetails.getSpace().getIsThemeSpace() == 1) {
            HomeExploreMoreActivity.startWithSource(activity, null, activity.nodeDetails.getSpace().getSpaceName(), activity.nodeDetails.getSpace().getId(), 4);
        } else if (activity.nodeDetails.getSpace().getSpaceType() == 1) {
            HomeExploreMoreActivity.startWithSource(activity, activity.nodeDetails.getSpace().getId(), activity.nodeDetails.getSpace().getSpaceName(), activity.nodeDetails.getSpace().getId(), 3);
        } else {
            // Any other space first fetches the element summary; NodeSpaceCallback then opens the
            // screen with code 1.
            ExploreApi.Companion.getInstance().fetchElementSummary(activity.nodeDetails.getSpace().getId(), 1, new NodeSpaceCallback(this));
        }
    }

    @Override
    public void onFailure(int i, String msg) {
        NewNodeDetailsActivity.showErrorToast(activity, msg);
    }
}

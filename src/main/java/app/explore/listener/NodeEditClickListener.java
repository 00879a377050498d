/*
 * Click handler for the node details screen, chosen by an action code. Action 0 fetches the
 * details of the node's space through ExploreApi, and any other value opens the node-name editor
 * when the node is editable.
 */
package app.explore.listener;

import android.view.View;

import com.evtatra.main.R;
import com.evtatra.main.explore.activity.NewNodeBottomEditDialog;
import com.evtatra.main.explore.activity.NewNodeDetailsActivity;

import app.explore.node.ExploreApi;

public final class NodeEditClickListener implements View.OnClickListener {
    public final int action;
    public final NewNodeDetailsActivity activity;

    /***
     * @param param activity
     * @param event action
     */
    public NodeEditClickListener(NewNodeDetailsActivity param, int event) {
        this.action = event;
        this.activity = param;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                NewNodeDetailsActivity activity = this.activity;
                // Without a space there is no id to request, so the click is ignored.
                if (activity.nodeDetails.getSpace() == null) return;
                ExploreApi.Companion.getInstance().fetchElementDetails(activity.nodeDetails.getSpace().getId(), 1, new NodeDetailCallback(activity));
                return;
            default:
                NewNodeDetailsActivity activity1 = this.activity;
                // When editable is false, the click does nothing.
                if (activity1.editable) {
                    // The dialog takes the same arguments as the tag editor, but with the
                    // node-name hint and the tag DIALOG_EDIT_TAG_NODE_NAME.
                    new NewNodeBottomEditDialog(activity1, activity1.nodeId, activity1.nodeName, activity1.spaceId, activity1.nodeDetails, activity1.getString(R.string.hint_enter_node_name)).show(activity1.getSupportFragmentManager(), "DIALOG_EDIT_TAG_NODE_NAME");
                }
        }
    }
}

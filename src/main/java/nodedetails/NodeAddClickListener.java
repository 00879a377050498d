/*
 * One click listener for each add action of the node details screen, chosen by the mode given at
 * construction. At click time it reads the activity's node id, name, editable flag and space id.
 * It packs them into a NodeData extra for ExploreEditActivity. Any mode other than 1 does nothing.
 */
package nodedetails;

import android.content.Intent;
import android.view.View;

import com.evtatra.main.databinding.ActivityNewNodeDetailsBinding;
import com.evtatra.main.explore.activity.ExploreEditActivity;
import com.evtatra.main.explore.activity.NewNodeDetailsActivity;
import com.evtatra.main.explore.request.NodeData;

/**
 * Add actions of the node details; mode 1 closes the add menu and opens the article editor on a
 * new article of the node (no article id: the editor shows the node's empty page).
 */
public final class NodeAddClickListener implements View.OnClickListener {
    private final NewNodeDetailsActivity activity;
    private final int mode;

    public NodeAddClickListener(NewNodeDetailsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 1:
                ((ActivityNewNodeDetailsBinding) activity.getBinding()).menuLayout.setVisibility(View.GONE);
                // The article hangs on the node: the node is its reference (refType 2), and it is
                // reported as the node's other articles are.
                NodeData data = new NodeData();
                // The node id is used both as the node and as the reference id.
                data.nodeId = activity.nodeId;
                data.setNodeName(activity.nodeName);
                data.setRefId(activity.nodeId);
                data.setRefType(2);
                data.reported_type = 2;
                // Whether the new article is editable follows the activity's editable flag at
                // click time.
                data.isMyExplore = activity.editable;
                data.spaceId = activity.spaceId;
                Intent intent = new Intent(activity, ExploreEditActivity.class);
                // The NodeData travels as an Intent extra under EXTRA_NODE_DATA.
                intent.putExtra("EXTRA_NODE_DATA", data);
                activity.startActivity(intent);
                break;
        }
    }
}

/*
 * Callback for the node screen's tag dialog. Dismissing it disables the tag list's flow-layout
 * adapter; confirming requests the node's tags by label, and NodeTagCallback handles the reply for
 * the activity.
 */
package com.evtatra.main.explore.activity;

import app.explore.node.ExploreApi;
import app.explore.listener.NodeTagCallback;
import dialog.DialogActionListener;

public final class NewNodeDetailsConfirmListener implements DialogActionListener{
    public final NodeTagHolder holder;
    public final String nodeId;

    public NewNodeDetailsConfirmListener(NodeTagHolder holder, String nodeId) {
        this.holder = holder;
        this.nodeId = nodeId;
    }

    @Override
    public final void onDismiss() {
        holder.activity.getBinding().tflTagList.getFlowLayoutAdapter().setEnabled(false);
    }

    @Override
    public final void onConfirm() {
        NewNodeDetailsActivity activity = holder.activity;
        // Uses the nodeId given at construction together with the holder's activity for the
        // callback.
        ExploreApi.Companion.getInstance().fetchNodeTagsByLabel(nodeId, new NodeTagCallback(activity));
    }
}

/*
 * Callback for the link screen's tag dialog. Dismissing it disables the tag list's flow-layout
 * adapter; confirming requests the node's tags by label, and LinkTagCallback handles the reply for
 * the activity.
 */
package com.evtatra.main.explore.activity;

import app.explore.node.ExploreApi;
import app.explore.listener.LinkTagCallback;
import dialog.DialogActionListener;

public final class NewLinkDetailsConfirmListener implements DialogActionListener {
    public final LinkTagHolder holder;
    public final String nodeId;

    public NewLinkDetailsConfirmListener(LinkTagHolder holder, String nodeId) {
        this.holder = holder;
        this.nodeId = nodeId;
    }

    @Override
    public final void onDismiss() {
        holder.activity.getBinding().tflTagList.getFlowLayoutAdapter().setEnabled(false);
    }

    @Override
    public final void onConfirm() {
        NewLinkDetailsActivity activity = holder.activity;
        // nodeId is the value given when the listener was created, not one read back from the
        // activity.
        ExploreApi.Companion.getInstance().fetchNodeTagsByLabel(this.nodeId, new LinkTagCallback(activity));
    }
}

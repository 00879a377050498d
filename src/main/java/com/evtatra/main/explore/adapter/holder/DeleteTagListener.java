/*
 * Confirmation handler for removing a tag. Confirm calls fetchNodeTagsByLabel with the tag id and
 * sends the result to a TagsByLabelResultCallback bound to the owning holder.
 */
package com.evtatra.main.explore.adapter.holder;

import app.explore.node.ExploreApi;

import callbacks.TagsByLabelResultCallback;

import dialog.DialogActionListener;

public final class DeleteTagListener implements DialogActionListener {

    private final String tagId;
    private final DetailTagHolder owner;

    public DeleteTagListener(DetailTagHolder owner, String text) {
        this.owner = owner;
        tagId = text;
    }

    @Override
    public void onConfirm() {
        ExploreApi.Companion.getInstance().fetchNodeTagsByLabel(tagId, new TagsByLabelResultCallback(owner));
    }

    @Override
    public void onDismiss() {
        // Dismissing the dialog turns delete mode off on the flow layout's adapter.
        owner.binding.flowlayout.getFlowLayoutAdapter().setDeleteMode(false);
    }
}

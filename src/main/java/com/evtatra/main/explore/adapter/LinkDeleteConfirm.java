/*
 * Runs when the user confirms a link deletion. If the bean is still in the holder's contents, it
 * calls fetchLinkStatus with the bean id, a space type of 2 when isMyExplore and 1 otherwise, and
 * a LinkDeleteCallback. Dismissal does nothing.
 */
package com.evtatra.main.explore.adapter;

import com.evtatra.main.explore.request.NodeContentBean;

import app.explore.node.ExploreApi;
import dialog.DialogActionListener;

public final class LinkDeleteConfirm implements DialogActionListener {
    public final LinkDeleteClickListener clickListener;
    public final NodeContentBean bean;

    public LinkDeleteConfirm(LinkDeleteClickListener clickListener, NodeContentBean bean) {
        this.clickListener = clickListener;
        this.bean = bean;
    }

    @Override
    public void onConfirm() {
        if (clickListener.holder.contents.contains(bean)) {
            int spaceType = clickListener.holder.adapter.isMyExplore ? 2 : 1;
            ExploreApi.Companion.getInstance().fetchLinkStatus(bean.getId(), spaceType, new LinkDeleteCallback(this));
        }
    }

    @Override
    public void onDismiss() {
    }
}

/*
 * A click listener for a group's title row that looks up the row's current adapter at click time
 * and passes the group's titleId to that adapter's actionListener.
 */
package com.evtatra.main.explore.adapter;

import android.view.View;

import com.evtatra.main.explore.request.LinkesBean;

/**
 * A tap on a group's title hands the node it names (titleId) to the host's onLinkDelete, which opens
 * that node.
 */
public final class LinkTitleClickListener implements View.OnClickListener {
    public final DialogExploreLinkeAdapter.TitleHolder holder;
    public final LinkesBean.NodeLink nodeLink;

    public LinkTitleClickListener(DialogExploreLinkeAdapter.TitleHolder holder, LinkesBean.NodeLink nodeLink) {
        this.holder = holder;
        this.nodeLink = nodeLink;
    }

    @Override
    public void onClick(View view) {
        // getBindingAdapter is null once the row is no longer bound, so a tap during a rebind or
        // after removal does nothing.
        DialogExploreLinkeAdapter adapter = (DialogExploreLinkeAdapter) holder.getBindingAdapter();
        if (adapter != null && adapter.actionListener != null) {
            adapter.actionListener.onLinkDelete(nodeLink.titleId);
        }
    }
}

/*
 * Click handler for the first node of a left big item. It passes the holder's adapter, that node's
 * delete flag, its id and the clicked view's context to ExploreMoreAdapter.openNode.
 */
package com.evtatra.main.explore.adapter;

import android.view.View;

public final class LeftBigItemBClickListener implements View.OnClickListener {

    public final ExploreMoreAdapter.LeftBigViewHolder holder;

    public LeftBigItemBClickListener(ExploreMoreAdapter.LeftBigViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ExploreMoreAdapter.openNode(holder.adapter, holder.firstNode.isDelete, v.getContext(), holder.firstNode.getId());
    }
}

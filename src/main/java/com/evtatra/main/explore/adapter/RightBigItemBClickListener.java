/*
 * Click handler for the first node of a right big item. It passes the holder's adapter, that
 * node's delete flag, its id and the clicked view's context to ExploreMoreAdapter.openNode.
 */
package com.evtatra.main.explore.adapter;

import android.view.View;

public final class RightBigItemBClickListener implements View.OnClickListener{

    public final ExploreMoreAdapter.RightBigViewHolder holder;

    public RightBigItemBClickListener(ExploreMoreAdapter.RightBigViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ExploreMoreAdapter.openNode(holder.adapter, holder.firstNode.isDelete, v.getContext(), holder.firstNode.getId());
    }
}

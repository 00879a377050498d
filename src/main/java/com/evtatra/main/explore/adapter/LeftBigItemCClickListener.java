/*
 * Click handler for the second node of a left big item. It passes the holder's adapter, that
 * node's delete flag, its id and the clicked view's context to ExploreMoreAdapter.openNode.
 */
package com.evtatra.main.explore.adapter;

import android.view.View;

public final class LeftBigItemCClickListener implements View.OnClickListener{

    public final ExploreMoreAdapter.LeftBigViewHolder holder;

    public LeftBigItemCClickListener(ExploreMoreAdapter.LeftBigViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ExploreMoreAdapter.openNode(holder.adapter, holder.secondNode.isDelete, v.getContext(), holder.secondNode.getId());

    }
}

/*
 * Click handler for the third node of a left big item. It passes the holder's adapter, that node's
 * delete flag, its id and the clicked view's context to ExploreMoreAdapter.openNode.
 */
package com.evtatra.main.explore.adapter;

import android.view.View;

public final class LeftBigItemDClickListener implements View.OnClickListener{

    public final ExploreMoreAdapter.LeftBigViewHolder holder;

    public LeftBigItemDClickListener(ExploreMoreAdapter.LeftBigViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ExploreMoreAdapter.openNode(holder.adapter, holder.thirdNode.isDelete, v.getContext(), holder.thirdNode.getId());
    }
}

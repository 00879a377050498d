/*
 * Calls onLoadMore when a scroll comes to rest with the last item completely visible and the
 * latest scroll delta pointing down. onScrolled records the direction in isScrollingDown, and
 * onScrollStateChanged reads it when the state turns idle. The layout manager must be a
 * LinearLayoutManager because it is cast to one.
 */
package com.evtatra.main.explore.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    public boolean isScrollingDown = false;

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        isScrollingDown = dy > 0;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (newState == RecyclerView.SCROLL_STATE_IDLE
                &&  (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1)
                && isScrollingDown) {
            onLoadMore();
        }
    }

    /**
     * 加载更多时调用
     */
    public abstract void onLoadMore();

}

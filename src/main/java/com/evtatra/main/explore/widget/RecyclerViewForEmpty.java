/*
 * Swaps this RecyclerView for an empty view by watching its adapter. setAdapter moves one private
 * observer onto the new adapter and applies the visibility rule at once, and every data
 * notification from that adapter reruns the same rule. The rule only runs when an empty view has
 * been set, an adapter is attached and the view carries a non-null tag.
 */
package com.evtatra.main.explore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 继承该RecyclerView,其余均和RecyclerView没有区别
 * 代码基本不用修改,只需要在xml加上<tag>1</tag>
 * 并且重写并显示空布局即可
 */
public class RecyclerViewForEmpty extends RecyclerView {
    public View emptyView;
    public EmptyStateObserver emptyStateObserver = new EmptyStateObserver();
    private Adapter<?> observedAdapter;
    public RecyclerViewForEmpty(Context context) {
        super(context);
    }

    public RecyclerViewForEmpty(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregistering from the previous adapter stops its later notifications from toggling
        // visibility for a list this view no longer shows.
        if (observedAdapter != null) {
            observedAdapter.unregisterAdapterDataObserver(emptyStateObserver);
            observedAdapter = null;
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyStateObserver);
            observedAdapter = adapter;
        }
        // Called directly because registering an observer fires no notification, so the current
        // item count would otherwise not be applied until the adapter next changes.
        emptyStateObserver.onChanged();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    private class EmptyStateObserver extends AdapterDataObserver {
        @Override
        public final void onChanged() {
            Adapter<?> adapter = getAdapter();
            if (emptyView != null && adapter != null && RecyclerViewForEmpty.this.getTag() != null) {
                // Exactly one item counts as empty here; zero or two items show the list and hide
                // the empty view.
                if (adapter.getItemCount() == 1) {
                    //只有一项时显示emptyView,隐藏recyclerView本身
                    emptyView.setVisibility(VISIBLE);
                    // The observer stays registered while the list is GONE, so a later insertion
                    // brings the list back.
                    RecyclerViewForEmpty.this.setVisibility(GONE);
                } else {
                    emptyView.setVisibility(GONE);
                    RecyclerViewForEmpty.this.setVisibility(VISIBLE);
                }
            }
        }

        @Override
        public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onChanged();
        }

        @Override
        public final void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public final void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public final void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    }
}

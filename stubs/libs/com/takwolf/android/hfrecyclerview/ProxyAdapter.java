/*
 * Stand-in for takwolf hfrecyclerview (com.takwolf.android.hfrecyclerview), written from the app's
 * calls: wraps the real adapter, puts the header container at position 0 (view type -1) and passes
 * every other row, and every change of the real adapter, on with the position moved by one.
 */
package com.takwolf.android.hfrecyclerview;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class ProxyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int VIEW_TYPE_HEADER = -1;

    private final LinearLayout mHeaderContainer;
    private final RecyclerView.Adapter mAdapter;

    public ProxyAdapter(LinearLayout headerContainer, RecyclerView.Adapter adapter) {
        mHeaderContainer = headerContainer;
        mAdapter = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + 1, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                for (int i = 0; i < itemCount; i++) notifyItemMoved(fromPosition + 1 + i, toPosition + 1 + i);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count adds only the header row; nothing is added after the real adapter's last row
        // for footers, unlike the library.
        return mAdapter.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? VIEW_TYPE_HEADER : mAdapter.getItemViewType(position - 1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            if (mHeaderContainer.getParent() != null) ((ViewGroup) mHeaderContainer.getParent()).removeView(mHeaderContainer);
            return new RecyclerView.ViewHolder(mHeaderContainer) {
            };
        }
        return mAdapter.createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position > 0) mAdapter.bindViewHolder(holder, position - 1);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (position > 0) mAdapter.bindViewHolder(holder, position - 1);
    }

    /** Lets the real adapter's holders report their position within it. */
    @Override
    public int findRelativeAdapterPositionIn(@NonNull RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter,
                                             @NonNull RecyclerView.ViewHolder viewHolder, int localPosition) {
        return adapter == mAdapter ? localPosition - 1 : super.findRelativeAdapterPositionIn(adapter, viewHolder, localPosition);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        mAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder.getItemViewType() != VIEW_TYPE_HEADER) mAdapter.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder.getItemViewType() != VIEW_TYPE_HEADER) mAdapter.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (holder.getItemViewType() != VIEW_TYPE_HEADER) mAdapter.onViewRecycled(holder);
    }
}

/*
 * Backs a paged RecyclerView list whose rows are the loaded items plus one trailing footer row
 * that shows the end-of-list label. Callers add pages through addItems and change hasMore, loading
 * and emptyState through the other setters, and each of these redraws the whole list. Content row
 * holders come from createItemViewHolder, which subclasses provide. All binding passes through the
 * typed onBindViewHolder, which sets the footer label and copies emptyState into every holder.
 */
package com.evtatra.main.explore.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evtatra.main.R;
import com.evtatra.main.databinding.RvItemFooterBinding;
import com.evtatra.main.explore.adapter.holder.LoadingMoreViewHolder;
import com.evtatra.main.explore.request.ResourcesBean;

import java.util.ArrayList;
import java.util.List;

public class ListBaseAdapter extends RecyclerView.Adapter {
    public int pageIndex = 0;
    public final FragmentActivity activity;
    public final ArrayList items = new ArrayList<>();
    /**
     * Starts true, so the footer label stays blank until some page reports that nothing more
     * remains.
     */
    public boolean hasMore = true;
    public boolean loading;
    public String label;
    public ItemCallback listener;
    public boolean needsRefresh;
    public boolean emptyState;


    public ListBaseAdapter(FragmentActivity activity) {
        this.activity = activity;
    }
    //结束数据刷新
    public final void finishLoading() {
        loading = false;
        notifyDataSetChanged();
    }
    //Set the view style and status available for the entry
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The footer is bound through this same method, so its holder type has to extend the
        // nested ViewHolder.
        if (holder instanceof LoadingMoreViewHolder) {
            LoadingMoreViewHolder footer = (LoadingMoreViewHolder) holder;
            // The end-of-list label shows only once no more pages remain and no load is running.
            String label = hasMore || loading ? "" : holder.itemView.getResources().getString(R.string.more_stop_toast);
            footer.stopStatus(label);
        }

        // Every bound row, the footer included, takes the current emptyState as its selected flag,
        // and setEmptyState redraws all rows so the flag reaches them.
        holder.selected = emptyState;
    }
    //Finish adding data
    public final void addItems(List<ResourcesBean.Resources> dataSet, int i, boolean hasMore) {
        this.hasMore = hasMore;
        // A mode of 2 replaces the list with this page, and any other value appends. For example,
        // 10 items followed by addItems(page of 10, 1, true) leaves 20 items plus the footer.
        if (i==2){
            items.clear();
        }
        items.addAll(dataSet);
        notifyDataSetChanged();

    }
    //Call end, stop data loading
    public final void markLoadEnd(boolean loadMoreEnd) {
        this.hasMore = false;
        notifyDataSetChanged();
    }

    public final void setEmptyState(boolean emptyState){
        this.emptyState = emptyState;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == 100001){
            // Loading more data in the list bottom view
            return new LoadingMoreViewHolder(RvItemFooterBinding.inflate(LayoutInflater.from(parent.getContext())));
        } else {
            return createItemViewHolder(parent);
        }

    }

    /**
     * Subclasses override this to build content rows, because the base version returns no holder.
     */
    public ViewHolder createItemViewHolder(ViewGroup parent) {
        return null;
    }


    @Override
    public final int getItemCount() {
        // The extra slot is the footer, so an empty list still shows one row.
        return items.size() + 1;
    }
    @Override
    public final int getItemViewType(int position) {
        // With 5 items the count is 6, so position 5 gets footer type 100001 and positions 0 to 4
        // get 100000.
        if (position == getItemCount() - 1) {
            return 100001;
        }
        return 100000;
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast requires every holder this adapter creates to extend the nested ViewHolder.
        onBindViewHolder((ViewHolder) holder, position);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public boolean selected;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void onShow() {

        }

        public void onHide() {

        }
    }


    public interface ItemCallback {

        void onItemChecked(boolean isCheck, ResourcesBean.Resources resources);
    }
}

package com.evtatra.main.explore.adapter.holder;

import androidx.annotation.NonNull;

import com.evtatra.main.databinding.RvItemFooterBinding;
import com.evtatra.main.explore.adapter.ListBaseAdapter;

/**
 * Footer row that holds the loading-more layout of a ListBaseAdapter list.
 */
public class LoadingMoreViewHolder extends ListBaseAdapter.ViewHolder {

    public LoadingMoreViewHolder(@NonNull RvItemFooterBinding binding) {
        super(binding.getRoot());
    }

}

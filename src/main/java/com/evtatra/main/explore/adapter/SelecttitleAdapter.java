/*
 * Adapter for a select-title list that reports no items, so RecyclerView creates and binds no
 * rows. Each holder it would create wraps an inflated select-title layout binding.
 */
package com.evtatra.main.explore.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evtatra.main.databinding.ItemSelectTitleLayoutBinding;

public class SelecttitleAdapter extends RecyclerView.Adapter {

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is inflated without a parent, so the layout width and height set on the XML
        // root are not applied.
        return new ViewHolder(ItemSelectTitleLayoutBinding.inflate(LayoutInflater.from(parent.getContext())));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // 没有可绑定的数据源
        throw new NullPointerException();
    }

    @Override
    public final int getItemCount() {
        // With a count of zero, RecyclerView never calls onCreateViewHolder or onBindViewHolder
        // for this adapter.
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Kept so the row's views stay reachable through the generated binding without repeated
         * lookups.
         */
        public final ItemSelectTitleLayoutBinding binding;

        public ViewHolder(@NonNull ItemSelectTitleLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPosition();
                }
            });
        }
    }

}

/*
 * Footer row that, when constructed, adds its own TextView to the binding's root view and sets
 * that view's text through stopStatus.
 */
package com.evtatra.main.explore.adapter.holder;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evtatra.main.databinding.RvItemFooterBinding;
import com.evtatra.main.explore.adapter.ListBaseAdapter;

public class LoadingMoreViewHolder extends ListBaseAdapter.ViewHolder {

    private final TextView statusView;

    public LoadingMoreViewHolder(@NonNull RvItemFooterBinding binding) {
        super(binding.getRoot());
        // The TextView is created in code with default styling and is added as the last child of
        // rootView.
        statusView = new TextView(binding.getRoot().getContext());
        binding.rootView.addView(statusView);
    }

    /**
     * Shows the end-of-list label in the footer.
     */
    public void stopStatus(String label) {
        statusView.setText(label);
    }

}

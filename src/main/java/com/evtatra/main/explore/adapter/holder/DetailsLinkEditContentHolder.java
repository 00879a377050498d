package com.evtatra.main.explore.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the row view that it is given.
 */
public class DetailsLinkEditContentHolder extends RecyclerView.ViewHolder {

    protected DetailsLinkEditContentHolder(View itemView) {
        super(itemView);
    }
}

package com.evtatra.main.explore.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls the superclass with a null view.
 */
public class DetailsLinkEditContentHolder extends RecyclerView.ViewHolder {

    protected DetailsLinkEditContentHolder() {
        super(null);
    }
}

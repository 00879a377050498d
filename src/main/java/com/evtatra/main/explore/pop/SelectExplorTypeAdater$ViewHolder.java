package com.evtatra.main.explore.pop;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shared base of the selection list holders.
 */
public class SelectExplorTypeAdater$ViewHolder extends RecyclerView.ViewHolder {
    protected SelectExplorTypeAdater$ViewHolder() {
        super(null);
    }
}

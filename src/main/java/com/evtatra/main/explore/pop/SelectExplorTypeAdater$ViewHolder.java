/*
 * Base RecyclerView.ViewHolder with a protected constructor that only passes the item view on, so
 * code outside this package creates it through subclasses.
 */
package com.evtatra.main.explore.pop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SelectExplorTypeAdater$ViewHolder extends RecyclerView.ViewHolder {
    protected SelectExplorTypeAdater$ViewHolder(View itemView) {
        super(itemView);
    }
}

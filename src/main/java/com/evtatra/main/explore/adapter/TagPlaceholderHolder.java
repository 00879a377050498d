/*
 * Bare holder for the tag layout used when no link detail is available; it adds no behaviour.
 */
package com.evtatra.main.explore.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TagPlaceholderHolder extends RecyclerView.ViewHolder {
    public TagPlaceholderHolder(View view) {
        super(view);
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}

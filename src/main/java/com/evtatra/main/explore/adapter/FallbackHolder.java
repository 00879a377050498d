/*
 * Bare holder for view types the details list does not otherwise handle; it adds no behaviour.
 */
package com.evtatra.main.explore.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FallbackHolder extends RecyclerView.ViewHolder {
    public FallbackHolder(View view) {
        super(view);
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}

/*
 * Adds a 12dp gap on the right side of each item, converted to pixels.
 */
package com.evtatra.main.explore.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(rect, view, parent, state);
        // 12dp gap to the right of each item
        rect.right = (int) ((view.getContext().getResources().getDisplayMetrics().density * 12.0f) + 0.5f);
    }
}

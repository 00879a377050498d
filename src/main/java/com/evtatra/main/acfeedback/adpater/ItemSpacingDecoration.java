/*
 * Adds a 10 dp gap to the right of every item, rounded to pixels; at density 2.75 that is
 * 10*2.75+0.5 = 28 px.
 */
package com.evtatra.main.acfeedback.adpater;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Context context = view.getContext();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Left, top and bottom stay zero, so the last item also gets the gap.
        outRect.right = (int) (10 * displayMetrics.density + 0.5f);
    }
}

/*
 * Adds a top gap before the first item of a RecyclerView; other items keep the offsets that super
 * sets.
 */
package app.explore.listeners;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class TopSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(@NonNull Rect rect, @NonNull View view,
                                     @NonNull RecyclerView parent,
                                     @NonNull RecyclerView.State state) {
        super.getItemOffsets(rect, view, parent, state);
        if (parent.getChildPosition(view) == 0) {
            // Converts 20 dp to pixels with rounding: at density 2.625, 52.5 + 0.5 truncates to
            // 53.
            rect.top = (int) (20 * view.getContext().getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}

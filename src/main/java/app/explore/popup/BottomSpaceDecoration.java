/*
 * Leaves a 12 dp gap below every RecyclerView item.
 */
package app.explore.popup;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class BottomSpaceDecoration extends RecyclerView.ItemDecoration {

    @Override
    public final void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
        // Converts dp to pixels rounded to nearest: at density 3, 36 + 0.5 truncates to 36.
        int pixel = (int) (12 * view.getContext().getResources().getDisplayMetrics().density + 0.5F);
        rect.bottom = pixel;
    }
}

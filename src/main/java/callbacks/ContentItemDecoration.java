/*
 * Sets only the top offset of each row, and every row gets it, the first one included. The other
 * sides keep the offsets left by super.
 */
package callbacks;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the article rows of a link's content list: a 15dp gap above each row, rounded to the
 * nearest pixel.
 */
public final class ContentItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Converts 15dp to pixels and adds 0.5 before truncating, which rounds. For example,
        // density 2.75 gives 41.25 + 0.5 = 41.75, so the offset is 41 px.
        outRect.top = (int) (15 * view.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}

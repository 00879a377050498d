/*
 * Spaces out the image list on the media library screen. RecyclerView calls getItemOffsets for
 * each child during layout. The decoration sets a uniform margin, converting each dp value to
 * pixels with DisplayUtils. It compares the child's layout position with the imageAdapter count to
 * single out the final item.
 */
package app.explore.listener;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evtatra.main.explore.activity.NewMediaLibActivity;

import app.log.DisplayUtils;

/**
 * Gives every item a 5dp margin on each side, and the last item extra room.
 */
public final class MediaLibImageItemDecoration extends RecyclerView.ItemDecoration {
    public final NewMediaLibActivity activity;

    public MediaLibImageItemDecoration(NewMediaLibActivity newMediaLibActivity) {
        this.activity = newMediaLibActivity;
    }

    @Override
    public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
        // The base implementation clears the rectangle, and every side is then overwritten below.
        super.getItemOffsets(rect, view, recyclerView, state);
        rect.right = (int) DisplayUtils.dpToPx(view.getContext(), 5);
        rect.left = (int) DisplayUtils.dpToPx(view.getContext(), 5);
        rect.top = (int) DisplayUtils.dpToPx(view.getContext(), 5);
        rect.bottom = (int) DisplayUtils.dpToPx(view.getContext(), 5);
        // The last item gets 30dp on top and 330dp below, leaving space at the list end.
        if (recyclerView.getChildLayoutPosition(view) == this.activity.imageAdapter.getItemCount() - 1) {
            rect.top = (int) DisplayUtils.dpToPx(view.getContext(), 30);
            rect.bottom = (int) DisplayUtils.dpToPx(view.getContext(), 330);
        }
    }
}

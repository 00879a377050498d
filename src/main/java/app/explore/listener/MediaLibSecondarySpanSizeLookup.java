/*
 * Gives the last item of the video adapter a span of 2 and every other position a span of 1. E.g.
 * with 7 items, only position 6 is wide.
 */
package app.explore.listener;

import androidx.recyclerview.widget.GridLayoutManager;

import com.evtatra.main.explore.activity.NewMediaLibActivity;

public final class MediaLibSecondarySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final NewMediaLibActivity activity;

    public MediaLibSecondarySpanSizeLookup(NewMediaLibActivity newMediaLibActivity) {
        this.activity = newMediaLibActivity;
    }

    @Override
    public int getSpanSize(int i) {
        // Reads the adapter count on each call, so the wide cell moves as items are added.
        if (i == this.activity.videoAdapter.getItemCount() - 1) {
            return 2;
        }
        return 1;
    }
}

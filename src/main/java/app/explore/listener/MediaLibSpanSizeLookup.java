/*
 * Gives the last item of the image adapter a span of 2 and every other position a span of 1. E.g.
 * with 5 items, only position 4 is wide.
 */
package app.explore.listener;

import androidx.recyclerview.widget.GridLayoutManager;

import com.evtatra.main.explore.activity.NewMediaLibActivity;

public final class MediaLibSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final NewMediaLibActivity activity;

    public MediaLibSpanSizeLookup(NewMediaLibActivity newMediaLibActivity) {
        this.activity = newMediaLibActivity;
    }

    @Override
    public int getSpanSize(int position) {
        // With an empty adapter, count minus one is -1, which no position matches.
        if (position == this.activity.imageAdapter.getItemCount() - 1) {
            return 2;
        }
        return 1;
    }
}

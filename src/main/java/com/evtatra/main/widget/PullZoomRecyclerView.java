/*
 * Decides the pull edge from the scroll state alone.
 */
package com.evtatra.main.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The trace moment list: a pull-zoom list whose edge is reached when it cannot scroll any
 * further that way, at the top for a header picture and at the bottom for a footer picture.
 */
public class PullZoomRecyclerView extends PullZoomBaseView {

    public PullZoomRecyclerView(@NonNull Context context) {
        super(context);
    }

    public PullZoomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PullZoomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected boolean isReadyForPull() {
        // canScrollVertically(1) is false at the bottom and canScrollVertically(-1) is false at
        // the top. A list too short to scroll is at both edges, so it is always ready.
        return model == MODEL_FOOTER ? !canScrollVertically(1) : !canScrollVertically(-1);
    }
}

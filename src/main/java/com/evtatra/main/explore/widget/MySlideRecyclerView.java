/*
 * Adds no behaviour to SlideRecyclerView. Its three constructors pass straight through, so the
 * inflater can create it from XML with or without a style.
 */
package com.evtatra.main.explore.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The slide menu list of the node rows in the explore details dialog. It slides like
 * SlideRecyclerView; the dialog closes its open row from outside, through
 * NodeOutsideTouchListener, when a touch lands on the row's scaffold.
 */
public class MySlideRecyclerView extends SlideRecyclerView {

    public MySlideRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MySlideRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reaches SlideRecyclerView's full constructor, where touchSlop and the Scroller are set up.
     */
    public MySlideRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

/*
 * A LinearLayoutManager fixed to vertical, top-to-bottom order that swallows an
 * IndexOutOfBoundsException thrown while laying out children, and turns off predictive item
 * animations.
 */
package com.evtatra.main.explore.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical layout manager of the music list in the explore music popup. The list is changed from
 * the player's callbacks while a layout may be pending, so a layout pass that finds the adapter
 * already changed under it is dropped instead of crashing; the next pass lays the list out anew.
 */
public class MyContentLinearLayoutManager extends LinearLayoutManager {

    public MyContentLinearLayoutManager(Context context) {
        // false is reverseLayout, so item 0 sits at the top.
        super(context, RecyclerView.VERTICAL, false);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // The exception is only printed and not rethrown, so the layout pass ends early
            // instead of ending the app.
            e.printStackTrace();
        }
    }

    /**
     * Predictive animations read the old and new adapter positions together, which is what breaks
     * when the list changes mid-layout, so they are off.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}

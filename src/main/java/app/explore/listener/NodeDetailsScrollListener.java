/*
 * Handles gestures on the node details screen. A single tap does nothing, while onDoubleTap2
 * scrolls the content back to its top-left origin and expands the app bar.
 */
package app.explore.listener;

import com.evtatra.main.databinding.ActivityNewNodeDetailsBinding;
import com.evtatra.main.explore.activity.NewNodeDetailsActivity;

import app.search.GestureTouchListener;

public final class NodeDetailsScrollListener implements GestureTouchListener.GestureListener {
    public final NewNodeDetailsActivity activity;

    public NodeDetailsScrollListener(NewNodeDetailsActivity newNodeDetailsActivity) {
        this.activity = newNodeDetailsActivity;
    }

    @Override
    public void onSingleTap() {
    }

    /**
     * scrollTo(0, 0) resets both axes, and setExpanded(true) expands the app bar, using the
     * default animation.
     */
    @Override
    public void onDoubleTap2() {
        ((ActivityNewNodeDetailsBinding) this.activity.getBinding()).contentScrollView.scrollTo(0, 0);
        ((ActivityNewNodeDetailsBinding) this.activity.getBinding()).appBarLayout.setExpanded(true);
    }
}

/*
 * Gesture callback for the link details screen: a double tap smoothly scrolls its scroll view back
 * to the top, and a single tap does nothing.
 */
package app.explore.listener;

import com.evtatra.main.explore.activity.NewLinkDetailsActivity;

import app.search.GestureTouchListener;

public final class LinkScrollCallback implements GestureTouchListener.GestureListener {


    public final NewLinkDetailsActivity activity;

    public LinkScrollCallback(NewLinkDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleTap() {

    }

    @Override
    public void onDoubleTap2() {
        activity.getBinding().scrollView.smoothScrollTo(0, 0);
    }
}

package app.explore.listener;

import android.view.MotionEvent;
import android.view.View;

import com.evtatra.main.explore.activity.LinksListDetailActivity;

import app.explore.listeners.TouchEventDispatcher;

/**
 * Closes the link list's open swipe menu when a touch lands outside the list. Nothing happens
 * until the links are loaded.
 */
public final class TouchOutsideListener implements TouchEventDispatcher.TouchListener {
    public final LinksListDetailActivity activity;

    public TouchOutsideListener(LinksListDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchTouchEvent(MotionEvent ev) {

        if (activity.linkRequest == null) {
            return;
        }

        boolean isOutside = false;
        View view = activity.getBinding().rvLinke;
        if (view != null) {
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int right = left + view.getWidth();
            int bottom = top + view.getHeight();
            // Strict bounds, so a touch exactly on an edge counts as outside. Example: left 10,
            // width 100 accepts x from just above 10 to just below 110.
            isOutside = !(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom);
        }

        // When the panel view is null, isOutside stays false and the panel is not touched.
        if (isOutside && activity.getBinding().rvLinke.isMenuOpen()) {
            activity.getBinding().rvLinke.closeMenu();
        }
    }
}

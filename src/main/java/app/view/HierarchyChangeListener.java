/*
 * Listens for children being added to or removed from a ViewGroup and, on either event, passes the
 * parent view to the tracker's bindAccessibility, skipping null parents.
 */
package app.view;

import android.view.View;
import android.view.ViewGroup;

public final class HierarchyChangeListener implements ViewGroup.OnHierarchyChangeListener {
    public final ClickTrackingDelegate tracker;

    public HierarchyChangeListener(ClickTrackingDelegate tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        if (parent != null) {
            tracker.bindAccessibility(parent);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        if (parent != null) {
            tracker.bindAccessibility(parent);
        }
    }
}

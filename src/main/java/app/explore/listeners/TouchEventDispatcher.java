/*
 * Sends each MotionEvent to every registered listener in registration order, through a shared
 * singleton.
 */
package app.explore.listeners;

import android.view.MotionEvent;

import java.util.ArrayList;

public final class TouchEventDispatcher {
    public static TouchEventDispatcher INSTANCE = new TouchEventDispatcher();
    public final ArrayList<TouchListener> listeners;

    public TouchEventDispatcher() {
        this.listeners = new ArrayList<>();
    }

    public final void dispatchTouchEvent2(MotionEvent event) {

        int i = 0;

        // Size is read again on each pass, so a listener added during dispatch also receives the
        // current event.
        while (i < this.listeners.size()) {

            this.listeners.get(i).dispatchTouchEvent(event);
            i++;
        }

    }

    public final void addListener(TouchListener listener) {
        // Duplicates are skipped by equals, so a listener receives each event at most once.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    public interface TouchListener {
        void dispatchTouchEvent(MotionEvent motionEvent);
    }
}

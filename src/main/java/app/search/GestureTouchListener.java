/*
 * Turns raw touches on a view into single-tap and double-tap calls on a GestureListener, through a
 * GestureDetector built on the application context.
 */
package app.search;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.evtatra.main.base.BaseApplication;

public final class GestureTouchListener implements View.OnTouchListener {
    public GestureDetector gestureDetector = new GestureDetector(BaseApplication.instance, new GestureDetector.SimpleOnGestureListener() {

        @Override
        public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
            // Runs only after the double-tap timeout passes without a second tap, so a double tap
            // never also produces a single tap.
            listener.onSingleTap();
            return true;
        }

        @Override
        public final boolean onDoubleTap(MotionEvent motionEvent) {
            listener.onDoubleTap2();
            return true;
        }
    });
    public GestureListener listener;

    public GestureTouchListener(GestureListener gestureListener) {
        this.listener = gestureListener;
        new Handler();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.gestureDetector.onTouchEvent(motionEvent);
        // Returning true consumes every event, including ACTION_DOWN, which the detector needs in
        // order to see the rest of the gesture.
        return true;
    }

    public interface GestureListener {
        void onSingleTap();

        void onDoubleTap2();
    }
}

/*
 * Watches an Activity's window for soft-keyboard changes by comparing the visible display height
 * on every global layout pass. The first pass only records a baseline height. Later passes report
 * shown or hidden when the height drops or grows by more than 200 pixels, and that new height
 * becomes the baseline.
 */
package app.util3;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import app.log.LogUtils;

public final class KeyboardVisibilityObserver {
    public interface KeyboardVisibilityListener {
        void onKeyboardShown();
        void onKeyboardHidden();
    }

    public KeyboardVisibilityListener listener;
    public View decorView;
    /**
     * Zero means no baseline has been recorded yet.
     */
    public int previousHeight;

    public static void attach(Activity activity, KeyboardVisibilityListener listener) {
        // The observer object is not kept here. It stays reachable only through the layout
        // listener registered on the decor view's tree.
        new KeyboardVisibilityObserver(activity).listener = listener;
    }

    public KeyboardVisibilityObserver(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();

                decorView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                System.out.println("" + visibleHeight);
                LogUtils.debug("visibleHeight=" + visibleHeight + ",rootViewVisibleHeight=" + previousHeight);
                // The first layout pass only stores the starting height and never fires a
                // callback.
                if (previousHeight == 0) {
                    previousHeight = visibleHeight;
                    return;
                }
                if (previousHeight == visibleHeight) {
                    return;
                }
                // Example: a baseline of 1800 and a visible height of 1000 differ by 800, so
                // onKeyboardShown fires and 1000 becomes the baseline. A change of 200 or less
                // fires nothing and leaves the baseline as it was.
                if (previousHeight - visibleHeight > 200) {
                    if (listener != null) {
                        listener.onKeyboardShown();
                    }
                    previousHeight = visibleHeight;
                    return;
                }
                // This is the reverse case. Going from 1000 back to 1800 fires onKeyboardHidden.
                if (visibleHeight - previousHeight > 200) {
                    if (listener != null) {
                        listener.onKeyboardHidden();
                    }
                    previousHeight = visibleHeight;
                }
            }
        });
    }
}

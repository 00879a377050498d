/*
 * Toggles a popup's name field between a read-only hint and an editable input as the soft keyboard
 * opens and closes. A layout listener on the Activity's content root measures the visible window
 * height on each layout pass. When that height changes, it swaps the two views and copies the text
 * across through the listener, which must be a PopupListener.
 */
package app.util3;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import app.explore.popup.PopupListener;

public final class SoftKeyboardWatcher {
    /**
     * This is the first child of the android.R.id.content FrameLayout, so the Activity must have
     * set a content view before this watcher is constructed.
     */
    public View contentView;
    /**
     * Starts at 0, so the first layout pass always runs the check.
     */
    public int previousHeight;
    /**
     * Nothing is done while this is null. Any non-null value must also be a PopupListener, or the
     * casts throw ClassCastException.
     */
    public SoftKeyboardCallback listener;

    public interface SoftKeyboardCallback {
    }

    public SoftKeyboardWatcher(Activity activity) {
        this.contentView = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(
                0);
        contentView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        checkKeyboardVisibility();
                    }
                });
    }

    // Swaps the hint row for the name input when the keyboard takes more than a quarter of the
    // root view.
    private void checkKeyboardVisibility() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        // Repeated layout passes at an unchanged height are skipped, so the views are swapped only
        // on an actual resize.
        int visibleHeight = rect.bottom - rect.top;
        if (visibleHeight != previousHeight) {
            int totalHeight = contentView.getRootView().getHeight();
            int keyboardHeight = totalHeight - visibleHeight;
            // Example: with a root view 2000 pixels tall and 1200 visible, the keyboard height is
            // 800, which is more than 500, so the input is shown.
            if (keyboardHeight > totalHeight / 4) {
                if (listener != null) {
                    ((PopupListener) listener).getPopup().binding.hintView.setVisibility(View.GONE);
                    ((PopupListener) listener).getPopup().binding.inputLayout.setVisibility(View.VISIBLE);
                    // The hint's text is moved into the input, and the cursor is placed at its end
                    // so typing continues the existing name.
                    String editText = ((PopupListener) listener).getPopup().binding.hintView.getText().toString();
                    ((PopupListener) listener).getPopup().binding.nameInput.setText(editText);
                    ((PopupListener) listener).getPopup().binding.nameInput.setSelection(editText.length());
                }
            } else {
                if (listener != null) {
                    ((PopupListener) listener).getPopup().binding.hintView.setVisibility(View.VISIBLE);
                    ((PopupListener) listener).getPopup().binding.inputLayout.setVisibility(View.GONE);
                    // When the keyboard closes, the edited text is written back into the hint so
                    // the visible row shows the latest value.
                    String editText = ((PopupListener) listener).getPopup().binding.nameInput.getText().toString();
                    ((PopupListener) listener).getPopup().binding.hintView.setText(editText);
                }
            }
            // The height is recorded only after a change, which is what makes the equality check
            // above work.
            previousHeight = visibleHeight;
        }
    }

}

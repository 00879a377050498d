/*
 * Dialog callback for the edit screen's exit dialog. Both buttons forward to the optional
 * DialogActionListener, and cancel also dismisses exitDialog.
 */
package app.explore.listener;

import com.evtatra.main.explore.activity.ExploreEditActivity;
import com.evtatra.main.widget.CommonDialogFragment;

import dialog.DialogActionListener;

public final class EditDialogCallback implements CommonDialogFragment.DialogCallback {

    public final ExploreEditActivity activity;
    public final int actionCode;
    public final DialogActionListener listener;

    public EditDialogCallback(ExploreEditActivity activity, DialogActionListener listener) {
        this.activity = activity;
        this.listener = listener;
        // Fixed here and final, so it alone decides which branch onConfirm takes.
        this.actionCode = 500;
    }

    @Override
    public void onConfirm() {
        // 根据 actionCode 分支处理
        if (this.actionCode == 0) {
            activity.exitDialog.dismiss();
            activity.finish();
        }
        // The listener is optional; a null one is skipped.
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @Override
    public void onCancel() {
        if (listener != null) {
            // The listener is told of the dismissal before exitDialog itself is closed.
            listener.onDismiss();
        }
        activity.exitDialog.dismiss();
    }
}

/*
 * Callback for the link screen's delete-tag dialog that forwards both buttons to an optional
 * DialogActionListener and then dismisses the dialog.
 */
package app.explore.listener;

import com.evtatra.main.explore.activity.NewLinkDetailsActivity;
import com.evtatra.main.widget.CommonDialogFragment;

import dialog.DialogActionListener;

public final class LinkDialogCallback implements CommonDialogFragment.DialogCallback {

    public final NewLinkDetailsActivity activity;
    public final int actionCode;
    public final DialogActionListener listener;

    public LinkDialogCallback(NewLinkDetailsActivity activity, DialogActionListener listener) {
        this.activity = activity;
        this.listener = listener;
        // Fixed at 0 and final, so the branch in onConfirm always runs.
        this.actionCode = 0;
    }

    @Override
    public void onConfirm() {
        // 根据 actionCode 分支处理
        if (this.actionCode == 0) {
            // The listener is notified before the dialog is dismissed, in both onConfirm and
            // onCancel.
            if (listener != null) {
                listener.onConfirm();
            }
            activity.getDeleteTagDialog().dismiss();
        }
    }

    @Override
    public void onCancel() {
        if (listener != null) {
            listener.onDismiss();
        }
        activity.getDeleteTagDialog().dismiss();
    }
}

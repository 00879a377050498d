/*
 * Bridges the activity's common dialog buttons to an optional DialogActionListener. Confirm runs
 * its positive action and cancel runs its dismiss hook; either path then dismisses the activity's
 * dialogFragment.
 */
package app.explore.listener;

import com.evtatra.main.explore.activity.NewMediaLibActivity;
import com.evtatra.main.widget.CommonDialogFragment;

import dialog.DialogActionListener;

public final class MediaLibDialogListener implements CommonDialogFragment.DialogCallback {
    public final NewMediaLibActivity activity;
    public final DialogActionListener callback;
    public final int mode;

    public MediaLibDialogListener(NewMediaLibActivity newMediaLibActivity, DialogActionListener dialogActionListener) {
        // The only constructor fixes mode at 0, so for instances made here the early return in
        // onConfirm is not taken.
        this.mode = 0;
        this.activity = newMediaLibActivity;
        this.callback = dialogActionListener;
    }

    @Override
    public void onConfirm() {
        if (this.mode != 0) {
            return;
        }
        // A null callback is allowed; the dialog is then only closed.
        if (this.callback != null) {
            this.callback.onPositiveAction();
        }
        // Dismissal runs after the callback has returned.
        this.activity.dialogFragment.dismiss();
    }

    @Override
    public void onCancel() {
        if (this.callback != null) {
            this.callback.onDismiss();
        }
        this.activity.dialogFragment.dismiss();
    }
}

/*
 * Bridges the confirm dialog's two buttons to an optional DialogActionListener, then closes both
 * the ExportDeletePopup and its confirmDialog.
 */
package app.explore.popup;

import com.evtatra.main.widget.CommonDialogFragment;
import dialog.DialogActionListener;

public final class DialogButtonListener implements CommonDialogFragment.DialogCallback {

    public final ExportDeletePopup dialog;
    public final DialogActionListener callback;
    public final int type;

    public DialogButtonListener(ExportDeletePopup exportDeletePopup, DialogActionListener callback) {
        dialog = exportDeletePopup;
        // type is fixed at 0, so onConfirm always runs its branch.
        this.type = 0;
        this.callback = callback;
    }

    @Override
    public final void onConfirm() {
        if (this.type == 0) {
            DialogActionListener listener = this.callback;
            if (listener != null) {
                listener.onConfirm();
            }
            dialog.dismiss();
            // confirmDialog must be assigned on the popup before either button fires, since both
            // handlers dereference it.
            dialog.confirmDialog.dismiss();
        }
    }

    @Override
    public final void onCancel() {
        DialogActionListener listener = this.callback;
        if (listener != null) {
            listener.onDismiss();
        }
        dialog.dismiss();
        dialog.confirmDialog.dismiss();
    }
}

/*
 * Links a confirm dialog's buttons to a NodeMorePopup. Either button notifies the optional
 * DialogActionListener, confirm through onConfirm and cancel through onDismiss. Both then dismiss
 * the popup and its dialog.
 */
package app.explore.popup;

import com.evtatra.main.widget.CommonDialogFragment;

import dialog.DialogActionListener;

/**
 * @description: 对话弹窗确认回调监听
 */
public final class ConfirmDialogListener implements CommonDialogFragment.DialogCallback {

    public final NodeMorePopup popup;
    public final int action;
    public final DialogActionListener callback;

    public ConfirmDialogListener(NodeMorePopup popup,DialogActionListener callback) {
        this.popup = popup;
        // This constructor always sets action to 0, so the check in onConfirm always passes.
        this.action = 0;
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        if (action==0) {
            if (callback != null) {
                callback.onConfirm();
            }
            popup.dismiss();
            popup.dialog.dismiss();
        }
    }

    @Override
    public void onCancel() {
        if (callback != null) {
            callback.onDismiss();
        }
        popup.dismiss();
        popup.dialog.dismiss();
    }

}

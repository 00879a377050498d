/*
 * Bridges CommonDialogFragment's buttons to a DialogActionListener. onConfirm only forwards and
 * does not dismiss deleteDialog. onCancel calls onDismiss while the dialog is still up, and only
 * then closes it.
 */
package callbacks;

import com.evtatra.main.explore.adapter.holder.LinksDetailContentHolder;
import com.evtatra.main.widget.CommonDialogFragment;

import dialog.DialogActionListener;

/**
 * Buttons of the delete dialog of a link's article list: confirm goes to the listener, cancel
 * tells the listener and closes the holder's dialog.
 */
public final class ArticleDeleteCallback implements CommonDialogFragment.DialogCallback {
    public final LinksDetailContentHolder holder;
    public final DialogActionListener listener;

    public ArticleDeleteCallback(LinksDetailContentHolder holder, DialogActionListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onConfirm() {
        listener.onConfirm();
    }

    @Override
    public void onCancel() {
        listener.onDismiss();
        // holder.deleteDialog must already be set whenever the cancel button can be pressed.
        holder.deleteDialog.dismiss();
    }
}

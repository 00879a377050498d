/*
 * Adapts a CommonDialogFragment callback to an ArticleDeleteConfirm, keeping the holder so that
 * cancel can dismiss the dialog stored in its deleteDialog.
 */
package detail;

import com.evtatra.main.explore.adapter.holder.ArticleDeleteConfirm;
import com.evtatra.main.explore.adapter.holder.DetailContentHolder;
import com.evtatra.main.widget.CommonDialogFragment;

/**
 * Buttons of the delete dialog of a node's article list: confirm runs the delete, cancel closes
 * the holder's dialog.
 */
public final class ArticleDeleteDialogListener implements CommonDialogFragment.DialogCallback {
    public final DetailContentHolder holder;
    public final ArticleDeleteConfirm confirm;

    public ArticleDeleteDialogListener(DetailContentHolder holder, ArticleDeleteConfirm confirm) {
        this.holder = holder;
        this.confirm = confirm;
    }

    @Override
    public void onConfirm() {
        // Only the confirm side runs here; unlike cancel, this does not dismiss
        // holder.deleteDialog.
        confirm.onConfirm();
    }

    @Override
    public void onCancel() {
        // The confirm side hears of the dismissal before the dialog closes; holder.deleteDialog
        // must already be set.
        confirm.onDismiss();
        holder.deleteDialog.dismiss();
    }
}

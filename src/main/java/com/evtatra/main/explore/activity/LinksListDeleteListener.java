/*
 * Shows a non-cancelable two-button confirm dialog when a link in the list is to be deleted.
 * Confirming goes through LinkDeleteConfirmListener, which is built for the given bean. The
 * activity's timestamp blocks repeated taps.
 */
package com.evtatra.main.explore.activity;

import com.evtatra.main.R;
import com.evtatra.main.explore.request.NodeContentBean;
import com.evtatra.main.widget.CommonDialogFragment;

import app.explore.listener.LinksDialogCallback;
import dialog.DeleteClickListener;

public final class LinksListDeleteListener implements DeleteClickListener {
    public final LinksListDetailActivity activity;

    public LinksListDeleteListener(LinksListDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void showDeleteDialog(int position, NodeContentBean bean) {
        String title = activity.getResources().getString(R.string.node_detail_delete_link_title);
        String cancel = activity.getResources().getString(R.string.node_detail_delete_cancel);
        String confirm = activity.getResources().getString(R.string.node_detail_delete_confirm);
        String content = activity.getResources().getString(R.string.node_detail_delete_link_content);
        // Built before the tap check, so a tap that is ignored only discards this object.
        LinkDeleteConfirmListener dialogActionListener = new LinkDeleteConfirmListener(this, bean);
        // ignore clicks that follow the previous one within 300 ms
        if (System.currentTimeMillis() - activity.getTimestamp() >= 300L) {
            // Records this tap's time. For example, with a stored time of 1000, a tap at 1250 is
            // ignored (250 < 300) and a tap at 1300 opens the dialog.
            activity.setTimestamp(System.currentTimeMillis());
            LinksDialogCallback callback = new LinksDialogCallback(activity, dialogActionListener);
            CommonDialogFragment commonDialog = new CommonDialogFragment();
            commonDialog.title = title;
            commonDialog.message = content;
            commonDialog.cancelText = cancel;
            commonDialog.confirmText = confirm;
            commonDialog.showTwoButtons = true;
            commonDialog.callback = callback;
            commonDialog.cancelable = false;
            // The dialog is also kept on the activity so other code there can reach it.
            activity.commonDialog = commonDialog;
            commonDialog.show(activity.getSupportFragmentManager(), "DialogDelete");
        }
    }
}

/*
 * Confirm and cancel handling for the dialog that deletes an item on the node screen. Confirming
 * sends an edit request with the bean's id; on success it shows a toast and reloads the articles,
 * and on failure it shows the server message.
 */
package com.evtatra.main.explore.activity;

import com.evtatra.main.R;
import com.evtatra.main.explore.request.NodeContentBean;
import com.evtatra.main.widget.CommonDialogFragment;

import app.explore.node.ExploreApi;
import app.http.ResultListener;
import app.log.ToastUtils;

public final class NewNodeDeleteDialogListener implements CommonDialogFragment.DialogCallback {
    public final NewNodeDetailsActivity activity;
    public final NodeContentBean bean;

    public NewNodeDeleteDialogListener(NewNodeDetailsActivity activity, NodeContentBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public final void onConfirm() {
        ExploreApi api = ExploreApi.Companion.getInstance();
        String targetLabelId = bean.getId();
        api.fetchNodeEditById(targetLabelId, new ResultListener(){

            @Override
            public final void succeed(Object result) {
                String editSuccess = activity.getString(R.string.moment_fragment_delete_successed);
                ToastUtils.showToastOnMainThread(activity, editSuccess);
                // Reloads the list from the server, so the deleted item disappears without any
                // local removal.
                activity.loadArticles();
            }

            @Override
            public final void failed(String message) {
                NewNodeDetailsActivity.showErrorToast(activity, message);
            }
        });
    }

    @Override
    public final void onCancel() {
        // Cancel only dismisses the dialog stored on the activity; no request is sent.
        activity.cloneDialog.dismiss();
    }
}

/*
 * Confirm and cancel handling for the dialog that unlinks an item on the node screen. Confirming
 * sends the link-status request with the bean's own id and link type; on success it shows a toast
 * and posts an event, and on failure it shows the server message.
 */
package com.evtatra.main.explore.activity;

import com.evtatra.main.R;
import com.evtatra.main.explore.request.NodeContentBean;
import com.evtatra.main.widget.CommonDialogFragment;

import app.explore.node.ExploreApi;
import org.greenrobot.eventbus.EventBus;
import app.http.ResultListener;
import app.model.ValueHolder;
import app.log.ToastUtils;

public final class NewNodeUnlinkDialogListener implements CommonDialogFragment.DialogCallback {
    public final NewNodeDetailsActivity activity;
    public final NodeContentBean bean;

    public NewNodeUnlinkDialogListener(NewNodeDetailsActivity activity, NodeContentBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public final void onConfirm() {
        ExploreApi api = ExploreApi.Companion.getInstance();
        String linkId = bean.getId();
        // Unlike the link list's delete path, which derives the type from the activity's linkType
        // string, the type here is taken straight from the bean.
        int linkType = bean.getLinkType();
        api.fetchLinkStatus(linkId, linkType, new ResultListener() {
            @Override
            public final void succeed(Object result) {
                String content = activity.getString(R.string.moment_fragment_delete_successed);
                ToastUtils.showToastOnMainThread(activity, content);
                // Posts ValueHolder(2) on the default EventBus for subscribers to react. This
                // listener does not reload the list itself.
                EventBus.getDefault().post(new ValueHolder(2));
            }

            @Override
            public final void failed(String message) {
                NewNodeDetailsActivity.showErrorToast(activity, message);
            }
        });
    }

    @Override
    public final void onCancel() {
        // Cancel only dismisses the confirm dialog stored on the activity; no request is sent.
        activity.confirmDialog.dismiss();
    }
}

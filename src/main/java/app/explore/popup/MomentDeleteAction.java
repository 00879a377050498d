/*
 * Acts on the popup's confirm dialog: confirming sends the content's id and a type code through
 * ExploreApi.fetchLinkStatus, and on success posts a ValueHolder(2) event, toasts the
 * delete-success text and finishes the host activity, while a failure toasts the server message.
 * Cancelling does nothing.
 */
package app.explore.popup;

import app.explore.node.ExploreApi;
import app.http.ResultListener;
import app.log.ToastUtils;
import app.model.ValueHolder;
import com.evtatra.main.R;
import dialog.DialogActionListener;
import org.greenrobot.eventbus.EventBus;

public final class MomentDeleteAction implements DialogActionListener {
    public final ExportDeletePopup dialog;

    public MomentDeleteAction(ExportDeletePopup exportDeletePopup) {
        dialog = exportDeletePopup;
    }

    @Override
    public final void onConfirm() {
        ExploreApi api = ExploreApi.Companion.getInstance();
        ExportDeletePopup popup = this.dialog;
        // contentType must be non-null; "3" sends type 1 and any other value, such as "5", sends
        // 2.
        api.fetchLinkStatus(popup.contentId, popup.contentType.equals("3") ? 1 : 2, new ResultListener() {
            @Override
            public final void failed(String str) {
                ToastUtils.showToastOnMainThread(dialog.activity, str);
            }

            @Override
            public final void succeed(Object obj) {
                EventBus.getDefault().post(new ValueHolder(2));
                ToastUtils.showToastOnMainThread(dialog.activity, dialog.activity.getResources().getString(R.string.moment_fragment_delete_successed));
                dialog.activity.finish();
            }
        });
    }

    @Override
    public final void onDismiss() {
    }
}

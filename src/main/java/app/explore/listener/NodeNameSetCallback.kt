/*
 * Applies a node rename once the server accepts it: writes the new name into the dialog's bean,
 * asks the details activity to refresh, and confirms with a toast. A failure shows the server's
 * message.
 */
package app.explore.listener

import app.http.ResultListener
import app.log.ToastUtils
import com.evtatra.main.R
import com.evtatra.main.explore.activity.NewNodeBottomEditDialog
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.explore.request.NodeEditDetailsBean

/**
 * requireActivity runs at construction, so this must be created while the dialog is still attached
 * to its activity.
 */
class NodeNameSetCallback(
    private val dialog: NewNodeBottomEditDialog,
    private val nodeName: String?
) : ResultListener<NodeEditDetailsBean> {
    /** The details screen the dialog was shown on: the dialog is gone when the answer comes. */
    private val host = dialog.requireActivity() as NewNodeDetailsActivity

    override fun succeed(data: NodeEditDetailsBean?) {
        // The payload is only checked for non-null; the name applied is the one passed to the
        // constructor, not anything from the payload.
        data as NodeEditDetailsBean
        dialog.nodeDetailBean.nodeName = nodeName
        host.refreshNodeName()
        ToastUtils.showToastOnMainThread(host, host.getString(R.string.node_name_set))
    }

    override fun failed(errorStr: String?) {
        ToastUtils.showToastOnMainThread(host, errorStr!!)
    }
}

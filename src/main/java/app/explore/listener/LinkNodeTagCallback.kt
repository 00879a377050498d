/*
 * Receives the tag list for the link editing dialog and binds it through the dialog's activity; a
 * failure is shown as a toast.
 */
package app.explore.listener

import app.http.ResultListener
import app.log.ToastUtils
import com.evtatra.main.explore.activity.NewNodeBottomEditDialog1
import com.evtatra.main.explore.request.NodeTagList

class LinkNodeTagCallback(private val dialog: NewNodeBottomEditDialog1) : ResultListener<NodeTagList> {
    override fun succeed(data: NodeTagList?) {
        // A null payload fails this cast, so success must carry a list.
        data as NodeTagList
        dialog.activity.bindTags(data)
    }

    override fun failed(errorStr: String?) {
        ToastUtils.showToastOnMainThread(dialog.activity, errorStr!!)
    }

}

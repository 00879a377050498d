package app.explore.listener

import app.http.ResultListener
import app.log.ToastUtils
import com.evtatra.main.explore.activity.NewNodeBottomEditDialog
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.explore.request.NodeTagList

/**
 * Binds the fetched tag list into the dialog's host; failures are toasted.
 */
class NodeTagListCallback(private val dialog: NewNodeBottomEditDialog) : ResultListener<NodeTagList> {
    /** The details screen the dialog was shown on: the dialog is gone when the answer comes. */
    private val host = dialog.requireActivity() as NewNodeDetailsActivity

    override fun succeed(data: NodeTagList?) {
        data as NodeTagList
        host.bindTagList(data)
    }

    override fun failed(errorStr: String?) {
        // A null error message throws here, unlike IntroductionCallback, which ignores it.
        ToastUtils.showToastOnMainThread(host, errorStr!!)
    }

}

/*
 * Handles the element check made when a row in the linked-nodes dialog is tapped. The adapter
 * supplies the activity to launch from, type picks the destination, and id is passed on in both
 * branches. The bean gives the world's name, and the fetched NodeDetailsBean is used only for its
 * id.
 */
package app.explore.ui

import app.http.ResultCallback
import app.log.ToastUtils
import com.evtatra.main.explore.activity.HomeExploreMoreActivity
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.explore.adapter.DialogExploreLinkAdapter
import com.evtatra.main.explore.request.NodeDetailsBean
import com.evtatra.main.explore.request.NodeLinkBean

/**
 * Opens what a row of the linked-nodes dialog points at once the element check passes: type 2
 * opens the node, type 1 the world it comes from.
 */
class ExploreLinkCallback(
    val adapter: DialogExploreLinkAdapter,
    val type: Int,
    val id: String,
    val bean: NodeLinkBean
) : ResultCallback<NodeDetailsBean> {

    override fun succeed(data: NodeDetailsBean?) {
        if (type == 2) {
            NewNodeDetailsActivity.launch(adapter.activity, id)
        } else {
            // The world list opens with source 1, titled with the world's name.
            HomeExploreMoreActivity.startWithSource(adapter.activity, data?.id, bean.space?.spaceName, id, 1)
        }
    }

    /**
     * A deleted or hidden node or world only shows the server's message.
     */
    override fun onFailure(code: Int, msg: String?) {
        ToastUtils.showToastOnMainThread(adapter.activity, msg ?: "")
    }
}

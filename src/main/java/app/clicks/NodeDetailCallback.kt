/*
 * Finishes the summary click from ExploreActionClickListener: a successful detail fetch opens the
 * node details screen for the clicked node's id and ignores the returned bean, and a failure
 * toasts the server message in the holder's context.
 */
package app.clicks

import android.widget.Toast
import app.http.ResultCallback
import com.evtatra.main.adapter.ExploreSummaryAdapter
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.explore.request.Node
import com.evtatra.main.explore.request.NodeDetailsBean

class NodeDetailCallback(
    private val adapter: ExploreSummaryAdapter,
    private val exploreItem: Node,
    private val viewHolder: ExploreSummaryAdapter.VH
) : ResultCallback<NodeDetailsBean> {

    override fun succeed(result: NodeDetailsBean?) {
        NewNodeDetailsActivity.launch(adapter.context, exploreItem.id)
    }

    override fun onFailure(code: Int, message: String?) {
        Toast.makeText(viewHolder.itemView.context, message, Toast.LENGTH_SHORT).show()
    }
}

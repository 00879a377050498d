/*
 * On confirm, asks the server to link the page's excluded node to the chosen search result and
 * leaves the outcome to SearchLinkCallback; cancel does nothing.
 */
package app.search2

import app.explore.node.ExploreApi
import com.evtatra.main.request.bean.SearchBean
import com.evtatra.main.search.SearchActivity
import com.evtatra.main.widget.CommonDialogFragment

/**
 * Dialog callback for linking search result nodes.
 */
class LinkNodesDialogListener(private val activity: SearchActivity, private val bean: SearchBean) : CommonDialogFragment.DialogCallback {
    override fun onConfirm() {
        // bean.id must be non-null; a null id throws before any request is sent.
        ExploreApi.instance.createNodeLink(activity.excludeNodeId, bean.id!!, SearchLinkCallback(activity))
    }

    override fun onCancel() {}
}

/*
 * Screen contract for a node collection: showNodes receives the loaded bean and showError receives
 * a message.
 */
package app.node

import com.evtatra.main.node.bean.NodeBean
import mvp.LoadingView

/**
 * View of the nodes of a collection.
 */
interface NodeView : LoadingView {
    fun showNodes(bean: NodeBean)
    fun showError(usage: String)
}

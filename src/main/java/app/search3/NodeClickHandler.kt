/*
 * Click handler for node search results. A node that has an id opens through
 * JumpHelper.openComment with a null second argument. A null id makes the click do nothing.
 */
package app.search3

import app.jump.JumpHelper
import com.evtatra.main.request.bean.SearchNodeBean
import com.evtatra.main.search.activity.NewFragmentAbstractLayout

class NodeClickHandler(
    private val layout: NewFragmentAbstractLayout
) : Function2<Int, SearchNodeBean, Unit> {
    override fun invoke(position: Int, t: SearchNodeBean) {
        val nodeId = t.id ?: return
        JumpHelper(layout.context).openComment(nodeId, null)
    }
}

/*
 * Click handler for link search results. It starts the link details screen with the link's node
 * id, id and type as extras. The link is marked as not inner, and the comment id is null.
 */
package app.search3

import android.app.Activity
import android.content.Intent
import com.evtatra.main.explore.activity.NewLinkDetailsActivity
import com.evtatra.main.request.bean.SearchLinkBean
import com.evtatra.main.search.activity.NewConnectionAbstractLayout

class LinkClickHandler(
    private val layout: NewConnectionAbstractLayout
) : Function2<Int, SearchLinkBean, Unit> {

    override fun invoke(position: Int, it: SearchLinkBean) {
        val context = layout.context
        // A link with a null id is ignored, and nothing is started.
        val id = it.id ?: return
        val refType = it.refType
        val nodeId = it.nodeId

        // The layout's context must be an Activity, or this cast throws.
        val activity = context as Activity
        val intent = Intent()
        intent.setClass(activity, NewLinkDetailsActivity::class.java)
        intent.putExtra("INTENT_EXTRA_NODE_ID", nodeId)
        intent.putExtra("INTENT_EXTRA_LINK_ID", id)
        // The type is sent as text, so a null refType arrives as the string "null".
        intent.putExtra("INTENT_EXTRA_LINK_TYPE", refType.toString())
        intent.putExtra("INTENT_EXTRA_IS_INNER", false)
        intent.putExtra("INTENT_EXTRA_COMMENT_ID", null as String?)
        activity.startActivity(intent)
    }
}

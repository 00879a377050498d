/*
 * Copies a kept ExploreEditDetailsBean field by field into a NodeEditDetailsBean. It saves the
 * result through a new NodeEditApi, which reports to the given listener.
 */
package request

import app.home.explore.NodeEditApi
import com.evtatra.main.explore.request.ExploreEditDetailsBean
import com.evtatra.main.explore.request.NodeEditDetailsBean
import listener.OnSaveListener

/**
 * Sends an edit that was kept while the network was away (NetworkReceiver), as the article editor
 * saves it: its id (none for an article not yet on the server), text and media, on its node.
 */
class BeanRequest {
    fun submit(bean: ExploreEditDetailsBean, listener: OnSaveListener) {
        val edit = NodeEditDetailsBean()
        edit.setId(bean.id)
        edit.setContent(bean.content)
        edit.setArtItems(bean.artItems)
        edit.setNodeId(bean.nodeId)
        // The node id also serves as the reference id, the same pairing that NodeAddClickListener
        // sets for new articles.
        edit.setRefId(bean.nodeId)
        edit.setOnly_id(bean.only_id)
        edit.setLocalId(bean.localId)
        NodeEditApi().saveNodeEdit(edit, listener)
    }
}

/*
 * All three callbacks have empty default bodies, so an implementer overrides only the ones its
 * item uses.
 */
package dialog

import com.evtatra.main.explore.request.NodeContentBean

/**
 * Delete button of a node content item (article, link): the item's position and bean.
 */
interface DeleteClickListener {
    fun showDeleteDialog(position: Int, bean: NodeContentBean) {}
    fun onDeleteClick(position: Int, bean: NodeContentBean) {}
    fun onDelete(position: Int, data: NodeContentBean) {}
}

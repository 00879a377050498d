/*
 * Callback with a success branch that takes the saved details and a failure branch that takes
 * nothing.
 */
package listener

import com.evtatra.main.explore.request.NodeEditDetailsBean

/**
 * Result of saving a node edit: the saved details, or only the news that saving failed.
 */
interface OnSaveListener {
    fun handle(data: NodeEditDetailsBean)
    fun handleFailure()
}

/*
 * Adapts OnSaveListener so implementers write only onComplete; the saved details are dropped.
 */
package sync

import com.evtatra.main.explore.request.NodeEditDetailsBean
import listener.OnSaveListener

/**
 * Save listener of the article editor: a saved edit ends in [onComplete]; a failed save changes
 * nothing.
 */
interface SaveResultListener : OnSaveListener {
    fun onComplete()

    override fun handle(data: NodeEditDetailsBean) = onComplete()

    override fun handleFailure() {}
}

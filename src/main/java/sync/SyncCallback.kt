/*
 * Updates local storage after a resend. On success, the draft under the key takes the id returned
 * by the server. On failure, the key is appended to the receiver's comma-joined key list, which is
 * saved under the user's id.
 */
package sync

import app.ui3.UserInfo
import app.util3.KvStore
import com.evtatra.main.explore.request.ExploreEditDetailsBean
import com.evtatra.main.explore.request.NodeEditDetailsBean
import com.evtatra.main.ui.receiver.NetworkReceiver
import listener.OnSaveListener

/**
 * Result of resending one kept edit ([bean], stored under [key]): a sent edit's draft keeps the
 * saved article's id, as the editor's own saves do; a failed one goes back into the user's list
 * (the receiver's cacheKey), to be sent the next time the network returns.
 */
class SyncCallback(
    private val receiver: NetworkReceiver,
    bean: ExploreEditDetailsBean,
    private val key: String
) : OnSaveListener {
    override fun handle(data: NodeEditDetailsBean) {
        // If there is no store, or no draft under the key, there is nothing to update.
        val draft = KvStore.kv?.decodeParcelable(key, NodeEditDetailsBean::class.java) ?: return
        draft.setId(data.getId())
        KvStore.putParcelable(key, draft)
    }

    override fun handleFailure() {
        // Keys are joined with commas. For example, cacheKey "a" and key "b" give "a,b", and an
        // empty cacheKey gives just "b".
        receiver.cacheKey = if (receiver.cacheKey.isEmpty()) key else receiver.cacheKey + "," + key
        // The joined list is saved under the current user's id.
        KvStore.put(UserInfo.getInstance().userId ?: "", receiver.cacheKey)
    }
}

/*
 * Bridges ResultListener<ExploreList> to the presenter's ResponseCallback. A non-null list goes to
 * onResult and a non-null message goes to onFailure, so the wrapped callback never receives null.
 */
package app.home.explore

import app.callback2.ResponseCallback
import app.http.ResultListener
import com.evtatra.main.explore.request.ExploreList

/**
 * Relays the first page of the home explore list to the presenter's listener; a null result
 * produces no callback.
 */
class HomeExploreCallback(val callback: ResponseCallback) : ResultListener<ExploreList> {
    override fun succeed(result: ExploreList?) {
        result?.let { callback.onResult(it) }
    }

    /**
     * A null message drops the failure.
     */
    override fun failed(msg: String?) {
        msg?.let { callback.onFailure(it) }
    }
}

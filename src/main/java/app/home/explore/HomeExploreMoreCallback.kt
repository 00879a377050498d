/*
 * Works like the first-page bridge, but is typed for HomeExploreMoreBean. Each non-null page is
 * passed to onResult and each non-null message to onFailure, so the wrapped ResponseCallback is
 * never called with null.
 */
package app.home.explore

import app.callback2.ResponseCallback
import app.http.ResultListener
import com.evtatra.main.explore.request.HomeExploreMoreBean

/**
 * Relays one page of the "more" explore list to the presenter's listener; a null result produces
 * no callback.
 */
class HomeExploreMoreCallback(val callback: ResponseCallback) : ResultListener<HomeExploreMoreBean> {
    override fun succeed(result: HomeExploreMoreBean?) {
        result?.let { callback.onResult(it) }
    }

    /**
     * A null message drops the failure.
     */
    override fun failed(msg: String?) {
        msg?.let { callback.onFailure(it) }
    }
}

package app.callback2

import app.http.ResultListener
import com.evtatra.main.request.bean.TraceMomentBean

/**
 * Relays trace moment results; a null result produces no callback at all.
 */
class TraceMomentResponseAdapter(
    val callback: ResponseCallback
) : ResultListener<TraceMomentBean> {
    override fun succeed(result: TraceMomentBean?) {
        (result as TraceMomentBean?)?.let { callback.onResult(it) }
    }

    /**
     * A null message is reported as an empty message.
     */
    override fun failed(msg: String?) {
        callback.onFailure(msg ?: "")
    }
}

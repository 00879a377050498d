/*
 * Bridges the typed ResultListener for node-edit details to the untyped ResponseCallback, passing
 * success to onResult and failure text to onFailure.
 */
package adapter

import app.callback2.ResponseCallback
import app.http.ResultListener
import com.evtatra.main.explore.request.NodeEditDetailsBean

/**
 * Relays saved node-edit results and failures to a ResponseCallback; a null result or message
 * produces no callback.
 */
class ApiCallbackAdapter(
    val callback: ResponseCallback
) : ResultListener<NodeEditDetailsBean> {
    override fun succeed(result: NodeEditDetailsBean?) {
        result?.let { callback.onResult(it) }
    }

    override fun failed(msg: String?) {
        msg?.let { callback.onFailure(it) }
    }
}

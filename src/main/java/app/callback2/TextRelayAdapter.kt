/*
 * Relays a non-null String result or failure message to the ResponseCallback; a null on either
 * path produces no call.
 */
package app.callback2

import app.http.ResultListener

class TextRelayAdapter(
    val callback: ResponseCallback
) : ResultListener<String> {
    override fun succeed(result: String?) {
        (result as String?)?.let { callback.onResult(it) }
    }

    override fun failed(msg: String?) {
        msg?.let { callback.onFailure(it) }
    }
}

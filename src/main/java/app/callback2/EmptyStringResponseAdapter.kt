/*
 * Adapts a String listener to a ResponseCallback so that every success reaches onResult.
 */
package app.callback2

import app.http.ResultListener

class EmptyStringResponseAdapter(
    val callback: ResponseCallback
) : ResultListener<String> {
    override fun succeed(result: String?) {
        // A null result is turned into an empty string rather than skipped.
        callback.onResult(result as String? ?: "")
    }

    override fun failed(msg: String?) {
        msg?.let { callback.onFailure(it) }
    }
}

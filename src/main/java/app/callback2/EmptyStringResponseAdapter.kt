package app.callback2

import app.http.ResultListener

/**
 * Unlike other text adapters, this one always calls onResult.
 */
class EmptyStringResponseAdapter(
    val callback: ResponseCallback
) : ResultListener {
    override fun succeed(result: Any?) {
        // A null result becomes an empty string.
        callback.onResult(result as String? ?: "")
    }

    /**
     * A null message drops the failure.
     */
    override fun failed(msg: String?) {
        msg?.let { callback.onFailure(it) }
    }
}

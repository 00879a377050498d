/*
 * Adapts a String result callback to an ApiCallback; a null result is forwarded, while a null
 * message suppresses onError.
 */
package app.callback2

import app.http.ResultCallback

class StringApiAdapter(
    val callback: ApiCallback
) : ResultCallback<String> {
    override fun succeed(result: String?) {
        callback.onResult(result as String?)
    }

    override fun onFailure(code: Int, msg: String?) {
        msg?.let { callback.onError(code, it) }
    }
}

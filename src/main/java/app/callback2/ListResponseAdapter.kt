/*
 * Forwards a non-null list to onResult and a non-null message to onFailure; nulls are dropped.
 */
package app.callback2

import app.http.ResultListener

class ListResponseAdapter(
    val callback: ResponseCallback
) : ResultListener<List<*>> {
    override fun succeed(result: List<*>?) {
        (result as List<*>?)?.let { callback.onResult(it) }
    }

    override fun failed(msg: String?) {
        msg?.let { callback.onFailure(it) }
    }
}

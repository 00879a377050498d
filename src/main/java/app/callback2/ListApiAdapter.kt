/*
 * Adapts an untyped list result to an ApiCallback; the value is cast to List<*>, and null passes
 * through to onResult.
 */
package app.callback2

import app.http.ResultCallbackWithData

class ListApiAdapter(
    val callback: ApiCallback
) : ResultCallbackWithData<Any?> {
    override fun succeed(result: Any?) {
        // A non-null result that is not a List throws ClassCastException here.
        callback.onResult(result as List<*>?)
    }

    override fun onFailure(code: Int, msg: String?, data: Any?) {
        // 只做类型检查，结果不使用
        data as List<*>?
        msg?.let { callback.onError(code, it) }
    }
}

/*
 * Forwards a list result, or null, to onResult; on failure, the code and a non-null message go to
 * onError.
 */
package app.callback2

import app.http.ResultCallbackWithData

class ListApiWithCodeAdapter(
    val callback: ApiCallback
) : ResultCallbackWithData<Any?> {
    override fun succeed(result: Any?) {
        // Any non-null value other than a List makes this cast throw.
        callback.onResult(result as List<*>?)
    }

    override fun onFailure(code: Int, msg: String?, data: Any?) {
        // 只做类型检查，结果不使用
        data as List<*>?
        msg?.let { callback.onError(code, it) }
    }
}

/*
 * Passes the String result, null included, to onResult; failures reach onError only when the
 * message is non-null.
 */
package app.callback2

import app.http.ResultCallbackWithData

class StringApiWithExtraAdapter(
    val callback: ApiCallback
) : ResultCallbackWithData<String> {
    override fun succeed(result: String?) {
        callback.onResult(result as String?)
    }

    /**
     * The code is passed through unchanged, and data is not forwarded.
     */
    override fun onFailure(code: Int, msg: String?, data: String?) {
        // 只做类型检查，结果不使用
        data as String?
        msg?.let { callback.onError(code, it) }
    }
}

package app.callbacks

import app.callback2.ApiCallback
import app.http.ResultCallbackWithData

/**
 * 字符串结果回调
 */
class StringCallback(val callback: ApiCallback) : ResultCallbackWithData<String> {

    override fun succeed(data: String?) {
        callback.onResult(data)
    }

    override fun onFailure(code: Int, msg: String?, data: String?) {
        // A failure with a null message is reported with an empty message.
        callback.onError(code, msg ?: "")
    }
}

package app.callbacks

import app.callback2.ApiCallback
import app.http.ResultCallbackWithData
import com.evtatra.main.message.bean.MessageBean

/**
 * 消息列表回调
 */
class MessageCallback(val callback: ApiCallback) : ResultCallbackWithData<MessageBean> {

    override fun succeed(data: MessageBean?) {
        callback.onResult(data)
    }

    override fun onFailure(code: Int, msg: String?, data: MessageBean?) {
        // A failure with a null message is reported with an empty message.
        callback.onError(code, msg ?: "")
    }
}

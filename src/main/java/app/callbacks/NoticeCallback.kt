package app.callbacks

import app.callback2.ApiCallback
import app.http.ResultCallbackWithData
import com.evtatra.main.message.bean.NoticeBean

/**
 * 通知列表回调
 */
class NoticeCallback(val callback: ApiCallback) : ResultCallbackWithData<NoticeBean> {

    override fun succeed(data: NoticeBean?) {
        callback.onResult(data)
    }

    override fun onFailure(code: Int, msg: String?, data: NoticeBean?) {
        // A failure with a null message is reported with an empty message.
        callback.onError(code, msg ?: "")
    }
}

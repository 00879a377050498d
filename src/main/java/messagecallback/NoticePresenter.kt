/*
 * Sends message and notice requests through the shared NotifyService and routes each reply back to
 * the attached view. Each public method reads viewRef from BasePresenter and returns before any
 * network work if no view is attached. The list calls show a loading indicator first, and the
 * weak-view callbacks in this package hide it again. Those callbacks are wrapped in the
 * app.callbacks adapters, and the expected result class is passed alongside. Request bodies are
 * maps serialized to JSON through pageBody and jsonBody.
 */
package messagecallback

import app.account.BasePresenter
import app.callbacks.CodecHelper
import app.callbacks.MessageCallback as MessageResultCallback
import app.callbacks.NoticeCallback as NoticeResultCallback
import app.callbacks.StringCallback
import com.alibaba.fastjson.JSON
import com.evtatra.main.message.bean.MessageBean
import com.evtatra.main.message.bean.NoticeBean
import notify.NotifyApi
import notify.NotifyService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class NoticePresenter : BasePresenter() {

    val repository = CodecHelper()

    /**
     * 获取互动消息列表; the page reaches the view through onMessageReceived.
     */
    fun nodeMessageNotice(pageNum: Int, pageSize: Int) {
        // Without an attached view reference the request is skipped entirely.
        val viewRef = viewRef ?: return
        viewRef.get()?.showLoadingView()
        val service = NotifyService.getInstance()
        val api = service.create(NotifyApi::class.java)
        // MessageResultCallback wraps the weak-view MessageCallback, and MessageBean::class.java
        // is passed as the result type.
        service.enqueueWithResult(
            api.nodeInteractionMessage(pageBody(pageNum, pageSize)),
            MessageResultCallback(MessageCallback(viewRef)),
            MessageBean::class.java
        )
    }

    /**
     * 获取消息通知列表; the page reaches the view through onNoticeReceived.
     */
    fun loadNotices(pageNum: Int, pageSize: Int) {
        val viewRef = viewRef ?: return
        viewRef.get()?.showLoadingView()
        val service = NotifyService.getInstance()
        val api = service.create(NotifyApi::class.java)
        service.enqueueWithResult(
            api.getMessageNotifyList(pageBody(pageNum, pageSize)),
            NoticeResultCallback(NoticeCallback(viewRef)),
            NoticeBean::class.java
        )
    }

    /**
     * 删除互动消息; success is reported through clearBadge.
     */
    fun deleteMessage(id: String, interactionType: Int) {
        // No loading indicator is shown here, yet ActionResultCallback still calls hideLoadingView
        // when the request finishes.
        val viewRef = viewRef ?: return
        val service = NotifyService.getInstance()
        val api = service.create(NotifyApi::class.java)
        val params = HashMap<String, Any>()
        params["id"] = id
        params["interactionType"] = interactionType
        service.enqueueWithResult(
            api.deleteInteractionMessage(jsonBody(params)),
            StringCallback(ActionResultCallback(viewRef)),
            String::class.java
        )
    }

    /**
     * Example: pageNum 1 and pageSize 20 give a JSON object that holds pageNum 1 and pageSize 20.
     */
    private fun pageBody(pageNum: Int, pageSize: Int): RequestBody {
        val params = HashMap<String, Any>()
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize
        return jsonBody(params)
    }

    /**
     * Serializes the map with fastjson and marks the body as UTF-8 JSON for OkHttp.
     */
    private fun jsonBody(params: Map<String, Any>): RequestBody =
        JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
}

/*
 * Forwards a non-null TraceListBean to a ResponseCallback; on failure only the numeric code
 * reaches onFailure, and msg and data are dropped.
 */
package app.callback2

import app.http.ResultCallbackWithData
import com.evtatra.main.request.bean.TraceListBean

class TraceListResponseAdapter(
    val callback: ResponseCallback
) : ResultCallbackWithData<TraceListBean> {
    override fun succeed(result: TraceListBean?) {
        (result as TraceListBean?)?.let { callback.onResult(it) }
    }

    /**
     * For example, code 500 reaches the callback as the string "500", whatever the message says.
     */
    override fun onFailure(code: Int, msg: String?, data: TraceListBean?) {
        // 只做类型检查，结果不使用
        data as TraceListBean?
        // 以错误码作为失败信息
        callback.onFailure("$code")
    }
}

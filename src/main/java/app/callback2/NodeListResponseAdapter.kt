/*
 * Forwards a non-null NodeListBean to onResult and a non-null message to onFailure; a null on
 * either path calls nothing.
 */
package app.callback2

import app.http.ResultListener
import com.evtatra.main.request.bean.NodeListBean

class NodeListResponseAdapter(
    val callback: ResponseCallback
) : ResultListener<NodeListBean> {
    override fun succeed(result: NodeListBean?) {
        (result as NodeListBean?)?.let { callback.onResult(it) }
    }

    override fun failed(msg: String?) {
        msg?.let { callback.onFailure(it) }
    }
}

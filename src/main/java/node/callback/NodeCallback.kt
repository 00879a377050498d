package node.callback

import app.callback2.ApiCallback
import app.http.ResultCallbackWithData
import com.evtatra.main.node.bean.NodeBean

class NodeCallback(val listener: ApiCallback) : ResultCallbackWithData<NodeBean> {

    override fun onFailure(code: Int, msg: String?, data: NodeBean?) {
        // Failures with a null message are reported with an empty message.
        listener.onError(code, msg ?: "")
    }

    override fun succeed(data: NodeBean?) {
        // Null data is forwarded as is; the listener must accept null.
        listener.onResult(data)
    }
}

/*
 * Posts the collection id as JSON through ApiManager and hands the parsed NodeBean to whichever
 * NodeView the BasePresenter holds when the answer arrives. The view is checked before the request
 * and again in each callback, so a detached screen is never touched. A null result becomes an
 * empty NodeBean, and a null error message becomes an empty string.
 */
package app.node.presenter

import app.account.BasePresenter
import app.http.ResultListener
import app.node.NodeView
import app.page.ApiManager
import com.alibaba.fastjson.JSON
import com.evtatra.main.node.bean.NodeBean
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Presenter of the node collection screen: loads the collection's nodes for its NodeView.
 */
class NodeActivityPresenter : BasePresenter() {

    fun queryNodesWithActivityInfo(nodeCollectionId: String) {
        // Without a view there is nothing to show the nodes on, so no request is sent.
        if (getView() == null) return
        val client = ApiManager.instance
        val params = hashMapOf("nodeCollectionId" to nodeCollectionId)
        // The id is sent as a one-field JSON object, for example {"nodeCollectionId":"42"}, with a
        // UTF-8 JSON media type.
        val body = JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
        client.enqueueWithClassResult(
            client.create(NodeCollectionApi::class.java).queryNodesWithActivityInfo(body),
            object : ResultListener<NodeBean> {
                override fun succeed(result: NodeBean?) {
                    // The view is looked up again on completion because the screen can be gone by
                    // then; in that case the callback ends without doing anything.
                    val view = getView() as NodeView? ?: return
                    // An empty answer shows the empty state like an empty list does.
                    view.showNodes(result ?: NodeBean(ArrayList()))
                }

                override fun failed(msg: String?) {
                    val view = getView() as NodeView? ?: return
                    view.hideLoadingView()
                    view.showError(msg ?: "")
                }
            },
            NodeBean::class.java
        )
    }
}

/*
 * Listener for a node edit-details request that takes both outcomes and acts on neither the error
 * text nor the result.
 */
package app.moment

import com.evtatra.main.explore.request.NodeEditDetailsBean
import app.http.ResultListener

/**
 * 编辑节点详情的请求回调，结果不做处理。
 */
class EditDetailsCallback : ResultListener<NodeEditDetailsBean> {
    override fun failed(
        error: String
    ) {
    }

    override fun succeed(
        result: NodeEditDetailsBean?
    ) {
        val res = result as NodeEditDetailsBean?
    }

}

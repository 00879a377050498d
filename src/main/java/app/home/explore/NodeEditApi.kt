/*
 * Saves an edited article. saveNodeEdit copies fields from a NodeEditDetailsBean into a JSON body
 * and posts it with saveArticle through the shared NodeExploreApi client. The reply, parsed as
 * NodeEditDetailsBean, passes through ApiCallbackAdapter into EditLoadCallback, which reports to
 * the caller's OnSaveListener.
 */
package app.home.explore

import api.ApiService
import app.account.BasePresenter
import app.callback2.ResponseCallback
import app.util.AppUtils
import com.alibaba.fastjson.JSON
import com.evtatra.main.explore.request.ArtItem
import com.evtatra.main.explore.request.NodeEditDetailsBean
import listener.OnSaveListener
import adapter.ApiCallbackAdapter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import helper.NodeEditHelper
import app.explore.node.ExploreApi as NodeExploreApi

class NodeEditApi : BasePresenter() {

    val helper = NodeEditHelper()

    fun saveNodeEdit(bean: NodeEditDetailsBean?, listener: OnSaveListener?) {
        // A null bean sends nothing, and the listener is never called.
        if (bean == null) return
        val id = bean.id
        val content = bean.content
        // Null artItems and label are sent as empty lists rather than omitted, while a null refId
        // leaves its key out entirely.
        val artItems: List<ArtItem> = if (bean.artItems != null) bean.artItems else ArrayList()
        val refType = bean.refType
        val refId = bean.refId
        val label: List<Any?> = if (bean.label != null) bean.label else ArrayList()

        val callback = EditLoadCallback(listener)
        
        val client = NodeExploreApi.instance

        val adapter = ApiCallbackAdapter(callback)
        val apis = client.create(ApiService::class.java)
        // The bean's content is sent under the key articleContent.
        val map: HashMap<String, Any?> = HashMap(AppUtils.createMap("id", id,
                "articleContent", content))

        map["artItems"] = artItems
        map["refType"] = refType
        if (refId != null) map["refId"] = refId
        map["label"] = label

        val json = JSON.toJSONString(map)
        val body = json.toRequestBody("application/json;charset=UTF-8".toMediaType())

        val call = apis.saveArticle(body)
        client.enqueueWithClassResult<NodeEditDetailsBean>(call, adapter, NodeEditDetailsBean::class.java)
    }

    class EditLoadCallback(listener: OnSaveListener?) : ResponseCallback {

        val listener: OnSaveListener?

        init {
            this.listener = listener
        }

        /**
         * Only a NodeEditDetailsBean reaches handle; any other data is dropped without notice.
         */
        override fun onResult(data: Any) {
            if (data is NodeEditDetailsBean && listener != null) {
                listener!!.handle(data)
            }
        }

        /**
         * The failure message is not passed on, since handleFailure takes no arguments.
         */
        override fun onFailure(message: String) {
            if (listener != null) {
                listener!!.handleFailure()
            }
        }
    }
}

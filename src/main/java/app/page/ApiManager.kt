package app.page

import api.ApiService
import app.http.ResultListener
import app.legal.ApiConfig
import com.alibaba.fastjson.JSON
import com.evtatra.libray.http.OriginalModel
import com.evtatra.main.explore.request.ExploreDetalisLinkesBean
import com.evtatra.main.explore.request.ExploreDetalisNoddsBean
import com.evtatra.main.explore.request.ExploreEditDetailsBean
import com.evtatra.main.explore.request.HomeExploreDetailsBean
import io.reactivex.Observable
import network.RequestCallback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ApiManager : ApiConfig() {

    /**
     * Sends the call and hands the callback its result parsed into clazz (a result that is no JSON
     * comes as its plain string), or the failure's message.
     */
    fun execute(call: Observable<OriginalModel>, callback: RequestCallback, clazz: Class<*>) {
        @Suppress("UNCHECKED_CAST")
        enqueueWithClassResult(call, object : ResultListener<Any?> {
            override fun succeed(t: Any?) = callback.onSuccess(t)
            override fun failed(str: String?) = callback.onFailure(str ?: "")
        }, clazz as Class<Any?>)
    }

    /**
     * One page of a node's links, grouped by the node at their other end. startTime and endTime are
     * the update times of the first and last links already shown (0 before the first page).
     */
    fun getLinkes(nodeId: String?, pageNum: Int, pageSize: Int, startTime: Long, endTime: Long, callback: RequestCallback) {
        val query = mapOf("nodeId" to nodeId, "linkType" to 0, "startTime" to startTime, "endTime" to endTime)
        execute(service().pageLinkGroup(body(mapOf("pageNum" to pageNum, "pageSize" to pageSize, "query" to query))),
            callback, ExploreDetalisLinkesBean::class.java)
    }

    /** One page of a node's own cards (its articles), with the same bounds as getLinkes. */
    fun getNodes(nodeId: String?, pageNum: Int, pageSize: Int, startTime: Long, endTime: Long, callback: RequestCallback) {
        val query = mapOf("refId" to nodeId, "refType" to 2, "startTime" to startTime, "endTime" to endTime)
        execute(service().pageArticleTitle(body(mapOf("pageNum" to pageNum, "pageSize" to pageSize, "query" to query))),
            callback, ExploreDetalisNoddsBean::class.java)
    }

    /** Deletes one of a node's cards. */
    fun deleteNode(id: String?, callback: RequestCallback) =
        execute(service().deleteArticle(body(mapOf("id" to id))), callback, ExploreEditDetailsBean::class.java)

    fun deleteLinke(linkId: String?, callback: RequestCallback) =
        execute(service().deleteLink(body(mapOf("linkId" to linkId))), callback, ExploreEditDetailsBean::class.java)

    /** Tags the node; the answer carries the new tag in nodeLabels. */
    fun addTag(nodeId: String, labelName: String, callback: RequestCallback) =
        execute(service().addLabel(body(mapOf("refId" to nodeId, "refType" to "2", "labelName" to labelName))),
            callback, HomeExploreDetailsBean::class.java)

    fun removeTag(nodeId: String, labelName: String, callback: RequestCallback) =
        execute(service().deleteLabel(body(mapOf("refId" to nodeId, "labelName" to labelName))),
            callback, HomeExploreDetailsBean::class.java)

    private fun service() = create(ApiService::class.java)

    private fun body(params: Map<String, Any?>): RequestBody =
        JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())

    companion object {
        /**
         * A single instance, created under a lock on first access.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ApiManager() }
    }
}

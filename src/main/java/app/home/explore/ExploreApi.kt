/*
 * Wraps the explore-node endpoints for presenters. Three methods build a JSON body themselves, and
 * the rest hand their arguments straight to the shared NodeExploreApi.instance. The builders all
 * follow one path: get an ApiService from that client, fill a map, serialize it with fastjson,
 * wrap it as a UTF-8 JSON request body, and enqueue the call with the class the reply is parsed
 * into. Results go to the caller's callback, except in loadNodeDetails and loadNode, which report
 * to the view held by the inherited viewRef.
 */
package app.home.explore

import org.greenrobot.eventbus.EventBus
import event.DeleteFragmentEvent
import analytics.AnalyticsTracker
import api.ApiService
import app.account.BasePresenter
import app.explore.node.ExploreApi as NodeExploreApi
import app.http.ResultCallbackWithData
import app.http.ResultListener
import app.util.AppUtils
import com.alibaba.fastjson.JSON
import com.evtatra.main.explore.request.CommentAndLikeBean
import com.evtatra.main.explore.request.LikeBean
import com.evtatra.main.explore.request.NodeDetailsBean
import com.evtatra.main.explore.request.ResourcesBean
import com.evtatra.main.explore.request.UploadResourceBean
import com.evtatra.main.explore.request.UploadResourcesList
import explore.host.CommentActionListener
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class ExploreApi : BasePresenter() {

    fun cloneNode(nodeName: String, nodeId: String, spaceId: String, callback: ResultCallbackWithData<NodeDetailsBean>) {
        val client = NodeExploreApi.instance

        val apis = client.create(ApiService::class.java)
        // The body carries cloneNodeName, id and spaceId, and the reply is parsed as
        // NodeDetailsBean before it reaches callback.
        val map = AppUtils.createMap("cloneNodeName", nodeName, "id", nodeId)
        map["spaceId"] = spaceId

        val json = JSON.toJSONString(map)
        val body = json.toRequestBody("application/json;charset=UTF-8".toMediaType())

        val call = apis.cloneExteriorNode(body)
        client.enqueueWithResult<NodeDetailsBean>(call, callback, NodeDetailsBean::class.java)
    }

    fun queryResources(pageNum: Int, refId: String, refType: Int, resourceType: Int, callback: ResultCallbackWithData<ResourcesBean>) {
        val client = NodeExploreApi.instance

        val api = client.create(ApiService::class.java)
        val map: MutableMap<String, Any> = HashMap()
        map["pageNum"] = pageNum
        // Page size is fixed at 20; only pageNum comes from the caller.
        map["pageSize"] = 20
        val query: MutableMap<String, Any> = HashMap()
        // A resourceType of -1 leaves the key out of the query. For example, pageNum 2, refType 1,
        // refId "a" and resourceType -1 give pageNum 2, pageSize 20 and a query holding only
        // refType and refId.
        if (resourceType != -1)
            query["resourceType"] = resourceType
        query["refType"] = refType
        query["refId"] = refId
        map["query"] = query

        val json = JSON.toJSONString(map)
        val body = json.toRequestBody("application/json;charset=UTF-8".toMediaType())

        val call = api.pageResources(body)
        client.enqueueWithResult(call, callback, ResourcesBean::class.java)
    }

    /**
     * Unlike in queryResources, refType travels as a string here, and flag is always sent as true.
     * The reply is parsed as UploadResourcesList through enqueueWithClassResult, which takes a
     * ResultListener rather than a ResultCallbackWithData.
     */
    fun uploadResources(refId: String, spaceId: String, refType: String, dto: List<UploadResourceBean>, httpCallback: ResultListener<UploadResourcesList>) {
        val client = NodeExploreApi.instance

        val apis = client.create(ApiService::class.java)
        val map: MutableMap<String, Any> = HashMap()
        map["dto"] = dto
        map["flag"] = true
        map["refId"] = refId
        map["refType"] = refType
        map["spaceId"] = spaceId

        val json = JSON.toJSONString(map)
        val body = json.toRequestBody("application/json;charset=UTF-8".toMediaType())

        val call = apis.saveResources(body)
        client.enqueueWithClassResult(call, httpCallback, UploadResourcesList::class.java)
    }

    /**
     * Forwards to fetchLikeCount, and the result arrives as a raw String.
     */
    fun fetchStatus(nodeId: String, refType: Int, callback: ResultCallbackWithData<String>) {
        NodeExploreApi.instance.fetchLikeCount(nodeId, refType, callback)
    }

    fun fetchByIds(userIds: List<String>, listener: ResultCallbackWithData<ResourcesBean>) {
        NodeExploreApi.instance.fetchResourcesByKeys(userIds, listener)
    }

    fun fetchLike(nodeId: String, refType: Int, callback: ResultCallbackWithData<LikeBean>) {
        NodeExploreApi.instance.fetchLikeInfo(nodeId, refType, callback)
    }

    fun fetchCommentAndLike(currPage: Int, id: String, callback: ResultCallbackWithData<CommentAndLikeBean>) {
        NodeExploreApi.instance.fetchCommentAndLikes(currPage, id, callback)
    }

    /**
     * Reports to the view only while viewRef still holds one when the reply arrives.
     */
    fun loadNodeDetails(nodeId: String, index: Int) {
        NodeExploreApi.instance.fetchNodeDetails(nodeId, object : ResultCallbackWithData<NodeDetailsBean> {
            override fun succeed(result: NodeDetailsBean?) {
                val bean = result as NodeDetailsBean
                if (viewRef != null && viewRef!!.get() != null) {
                    val view = viewRef!!.get()
                    // A view that implements CommentActionListener gets the bean plus index as its
                    // decimal string, so 3 becomes "3".
                    if (view is CommentActionListener) {
                        (view as CommentActionListener).requestNodeDetails(bean, index.toString() + "")
                    }
                    // The visit is tracked whether or not the view is a listener: an own node
                    // passes 2 as the last argument, and any other node passes 1.
                    if (bean.isOwn()) {
                        AnalyticsTracker.getInstance().trackVisit(nodeId, 2, 2)
                    } else {
                        AnalyticsTracker.getInstance().trackVisit(nodeId, 2, 1)
                    }
                }
            }

            override fun onFailure(code: Int, message: String?, obj: NodeDetailsBean?) {
                // The failure payload is cast up front even though it is not used below; a
                // missing or non-bean obj yields null.
                val bean = obj as? NodeDetailsBean
                if (viewRef != null && viewRef!!.get() != null) {
                    // Code 230001 also posts a DeleteFragmentEvent for nodeId on the default
                    // EventBus before the view hears of the error.
                    if (code == 230001) {
                        EventBus.getDefault().post(DeleteFragmentEvent(nodeId))
                    }
                    val view = viewRef!!.get()
                    (view as CommentActionListener).requestError(code, message)
                }
            }
        })
    }


    /**
     * Fetches resources with index 2 and size -1 and routes the outcome to a LoadNodeCallback that
     * receives this presenter.
     */
    fun loadNode(nodeId: String) {
        NodeExploreApi.instance.fetchResources(nodeId, 2, -1, LoadNodeCallback(this))
    }


    fun loadNodePage(nodeId: String, index: Int, callback: ResultCallbackWithData<ResourcesBean>) {
        NodeExploreApi.instance.fetchResources(nodeId, index, -1, callback)
    }
    /**
     * Sends the same request as loadNodePage, but with the caller's size in place of -1.
     */
    fun loadNodeRange(nodeId: String, index: Int, size: Int, callback: ResultCallbackWithData<ResourcesBean>) {
        NodeExploreApi.instance.fetchResources(nodeId, index, size, callback)
    }

    fun checkNode(nodeId: String, index: Int, callback: ResultCallbackWithData<String>) {
        NodeExploreApi.instance.fetchLikeState(nodeId, index, callback)
    }
}

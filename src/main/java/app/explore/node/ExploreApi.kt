/*
 * Wraps calls on the ApiService interface for comments, likes, links, node tags and resources.
 * Each method builds a request and hands it to a helper inherited from ApiConfig, together with
 * the caller's callback and the class the reply is read as. ResultCallbackWithData always goes
 * with enqueueWithResult, ResultListener with enqueueWithClassResult, and ResultCallback with
 * enqueueWithCallback. Most methods put their arguments in a map and serialize it with fastjson
 * into a UTF-8 JSON body. fetchNodeDetails, fetchResourcesByKeys and getNodeBySpaceIdAndNodeName
 * instead pass a map or list to ApiService directly. The class keeps no fields, so calls don't
 * depend on one another's order, and the companion holds one lazily built shared instance.
 */
package app.explore.node

import api.ApiService
import app.legal.ApiConfig
import app.http.ResultCallback
import app.http.ResultCallbackWithData
import app.http.ResultListener
import app.util.AppUtils
import com.alibaba.fastjson.JSON
import com.evtatra.main.explore.request.CommentAndLikeBean
import com.evtatra.main.explore.request.CommentBean
import com.evtatra.main.explore.request.CommentListBean
import com.evtatra.main.explore.request.LikeBean
import com.evtatra.main.explore.request.LinkDetailBean
import com.evtatra.main.explore.request.NodeArticleListBean
import com.evtatra.main.explore.request.NodeDetailsBean
import com.evtatra.main.explore.request.NodeEditDetailsBean
import com.evtatra.main.explore.request.NodeLinkListBean
import com.evtatra.main.explore.request.NodeTagList
import com.evtatra.main.explore.request.ResourcesBean
import com.evtatra.main.request.bean.QuickCreateNodeBean
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class ExploreApi : ApiConfig() {
    /**
     * Posts elementType and id to sumCommentAndLike. For elementType 1 and id "n7" the body is
     * {"elementType":1,"id":"n7"}, with keys in whatever order the HashMap yields, and the reply
     * is read as CommentAndLikeBean.
     */
    fun fetchCommentAndLikes(
        elementType: Int,
        id: String,
        callback2: ResultCallbackWithData<CommentAndLikeBean>
    ) {
        val p: ApiService = create(ApiService::class.java)
        val params = HashMap<String, Any>()
        params["elementType"] = elementType
        params["id"] = id
        val requestBody = JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
        enqueueWithResult(
            p.sumCommentAndLike(requestBody),
            callback2,
            CommentAndLikeBean::class.java
        )
    }
    
    /**
     * Asks getCommentListByDomain for page 1 with pageSize Int.MAX_VALUE (2147483647), so the
     * whole list comes back in one page. fastjson by default leaves out map entries whose value is
     * null, so a null refId sends only pageNum, pageSize and refType.
     */
    fun fetchCommentList(refId: String?, refType: Int, callback2: ResultCallbackWithData<CommentListBean>) {
        val p: ApiService = create(ApiService::class.java)
        val params = HashMap<String, Any?>()
        params.put("pageNum", 1)
        params.put("pageSize", Int.MAX_VALUE)
        params.put("refId", refId)
        params.put("refType", refType)
        val requestBody = JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
        enqueueWithResult(
            p.getCommentListByDomain(requestBody),
            callback2,
            CommentListBean::class.java
        )
    }
    
    /**
     * Starts from the AppUtils.createMap result holding linkId and linkType, then adds
     * sourceNodeId before serializing. The reply is read as LinkDetailBean.
     */
    fun fetchLinkDetail(
        linkId: String,
        linkType: String,
        sourceNodeId: String,
        httpCallback: ResultListener<LinkDetailBean>
    ) {
        val p: ApiService = create(ApiService::class.java)
        val params = AppUtils.createMap("linkId", linkId, "linkType", linkType)
        params.put("sourceNodeId", sourceNodeId)
        val requestBody = JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
        enqueueWithClassResult(
            p.getLinkDetail(requestBody),
            httpCallback,
            LinkDetailBean::class.java
        )
    }
    
    /**
     * Nests nodeId, linkType and a fixed resLimit of 4 under a query key, while the paging fields
     * stay at the top level. This gives
     * {"pageNum":1,"pageSize":2147483647,"query":{"nodeId":…,"linkType":…,"resLimit":4}}.
     */
    fun fetchNodeLinkList(nodeId: String, linkType: Int, callback: ResultListener<NodeLinkListBean>) {
        val p: ApiService = create(ApiService::class.java)
        val params = HashMap<String, Any>()
        
        params["pageNum"] = 1
        params["pageSize"] = Int.MAX_VALUE
        val query = HashMap<String, Any>()
        query["nodeId"] = nodeId
        query["linkType"] = linkType
        query["resLimit"] = 4
        params["query"] = query
        val requestBody = JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
        enqueueWithClassResult(
            p.pageLinkGroup(requestBody),
            callback,
            NodeLinkListBean::class.java
        )
    }
    
    /**
     * Hands the plain String map straight to getNodeDetail instead of building a JSON body, so how
     * nodeId travels is decided by that ApiService method.
     */
    fun fetchNodeDetails(nodeId: String, callback: ResultCallbackWithData<NodeDetailsBean>) {
        val p: ApiService = create(ApiService::class.java)
        val params = HashMap<String, String>()
        params["nodeId"] = nodeId
        enqueueWithResult(p.getNodeDetail(params), callback, NodeDetailsBean::class.java)
    }
    
    fun fetchResources(
        refId: String,
        refType: Int,
        resourceType: Int,
        callback: ResultCallbackWithData<ResourcesBean>
    ) {
        val p: ApiService = create(ApiService::class.java)
        val params = HashMap<String, Any>()
        params["pageNum"] = 1
        params["pageSize"] = Int.MAX_VALUE
        val query = HashMap<String, Any>()
        // -1 means no filter on resource type
        if (resourceType != -1) {
            query["resourceType"] = resourceType
        }
        query["refType"] = refType
        query["refId"] = refId
        params["query"] = query
        val requestBody = JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
        enqueueWithResult(p.pageResources(requestBody), callback, ResourcesBean::class.java)
    }
    
    /**
     * Posts refId and a numeric refType to searchLabelList and reads NodeTagList. A null refId
     * drops out of the body, as in fetchCommentList.
     */
    fun fetchNodeTags(refId: String?, refType: Int, callback: ResultListener<NodeTagList>) {
        val p: ApiService = create(ApiService::class.java)

        val params = HashMap<String, Any?>()

        params.put("refId", refId)
        params.put("refType", refType)
        val requestBody = JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
        enqueueWithClassResult(p.searchLabelList(requestBody), callback, NodeTagList::class.java)
    }
    
    /**
     * Sends domainId and likeType to the saveLike endpoint and passes the reply on as a String.
     */
    fun fetchLikeState(domainId: String?, likeType: Int, callback2: ResultCallbackWithData<String>) {
        val p: ApiService = create(ApiService::class.java)

        val params = HashMap<String, Any?>()

        params.put("domainId", domainId)
        params.put("likeType", likeType)
        val requestBody = JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
        enqueueWithResult(p.saveLike(requestBody), callback2, String::class.java)
    }
    
    /**
     * The link id goes under the key id, not linkId, together with linkType and content, and the
     * body is sent to updateLink.
     */
    fun postLinkContent(
        linkId: String,
        linkType: String,
        content: String,
        callback2: ResultCallbackWithData<String>
    ) {
        val p: ApiService = create(ApiService::class.java)
        val params = AppUtils.createMap("id", linkId, "linkType", linkType)
        params.put("content", content)

        val requestBody = JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
        enqueueWithResult(
            p.updateLink(requestBody),
            callback2,
            String::class.java
        )
    }
    
    /**
     * Sends id and nodeName, either of which may be null, to updateNodeName and reads
     * NodeEditDetailsBean.
     */
    fun fetchNodeEditDetails(id: String?, nodeName: String?, callback: ResultListener<NodeEditDetailsBean>) {
        val p: ApiService = create(ApiService::class.java)
        val params = AppUtils.createMap("id", id, "nodeName", nodeName)

        val requestBody = JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
        enqueueWithClassResult(
            p.updateNodeName(requestBody),
            callback,
            NodeEditDetailsBean::class.java
        )
    }
    
    /**
     * timeLength is added only when it is non-null. For example, 90000L gives
     * {"storageKey":…,"timeLength":90000}, while null sends storageKey alone. The body goes to
     * updateResourceTimeLength.
     */
    fun fetchStorageInfo(storageKey: String?, timeLength: Long?, callback: ResultListener<String>) {
        val p: ApiService = create(ApiService::class.java)

        val params = HashMap<String, Any?>()
        params.put("storageKey", storageKey)
        timeLength?.let {
            params.put("timeLength", it)
        }
        val requestBody = JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
        enqueueWithClassResult(p.updateResourceTimeLength(requestBody), callback, String::class.java)
    }
    
    /**
     * refType is sent as text, so refType 3 appears as "refType":"3", whereas fetchNodeTags sends
     * it as a number. The tag itself goes under labelName, alongside spaceId.
     */
    fun addNodeTag(tag: String, refId: String, refType: Int, spaceId: String, callback: ResultListener<NodeTagList>) {
        val p: ApiService = create(ApiService::class.java)
        val params = HashMap<String, Any>()
        params.put("refId", refId)
        params.put("refType", refType.toString())
        params.put("labelName", tag)
        params.put("spaceId", spaceId)
        val requestBody = JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
        enqueueWithClassResult(p.addLabel(requestBody), callback, NodeTagList::class.java)
    }
    
    /**
     * Builds the same body as fetchLikeState and fetchLikeInfo but sends it to cancelLike, reading
     * the reply as a String.
     */
    fun fetchLikeCount(domainId: String?, likeType: Int, callback2: ResultCallbackWithData<String>) {
        val p: ApiService = create(ApiService::class.java)

        val params = HashMap<String, Any?>()

        params.put("domainId", domainId)
        params.put("likeType", likeType)
        val requestBody = JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
        enqueueWithResult(
            p.cancelLike(requestBody),
            callback2,
            String::class.java
        )
    }
    
    /**
     * elementType is serialized as a string, so 5 becomes "5". This method and fetchElementSummary
     * are the only ones using enqueueWithCallback with a ResultCallback.
     */
    fun fetchElementDetails(elementId: String, elementType: Int, callback: ResultCallback<NodeDetailsBean>) {
        val p: ApiService = create(ApiService::class.java)
        val params = HashMap<String, Any>()
        params.put("elementId", elementId)
        params.put("elementType", elementType.toString())
        val requestBody = JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
        enqueueWithCallback(p.checkElement(requestBody), callback, NodeDetailsBean::class.java)
    }
    
    /**
     * Posts only the id to deleteArticle and reads the reply as NodeEditDetailsBean.
     */
    fun fetchNodeEditById(id: String?, callback: ResultListener<NodeEditDetailsBean>) {
        val p: ApiService = create(ApiService::class.java)
        val params = HashMap<String, Any?>()
        params.put("id", id)
        val requestBody = JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
        enqueueWithClassResult(p.deleteArticle(requestBody), callback, NodeEditDetailsBean::class.java)
    }
    
    /**
     * Posts contentId to deleteComment and reads the reply as a String.
     */
    fun fetchContentStatus(contentId: String?, callback2: ResultCallbackWithData<String>) {
        val p: ApiService = create(ApiService::class.java)
        val params = HashMap<String, Any?>()
        params.put("contentId", contentId)
        val requestBody = JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
        enqueueWithResult(p.deleteComment(requestBody), callback2, String::class.java)
    }
    
    /**
     * Posts linkId with a numeric linkType to deleteLink, while postLinkContent and
     * fetchLinkDetail take linkType as a String.
     */
    fun fetchLinkStatus(linkId: String?, linkType: Int, callback: ResultListener<String>) {
        val p: ApiService = create(ApiService::class.java)
        val params = HashMap<String, Any?>()
        params.put("linkId", linkId)
        params.put("linkType", linkType)
        val requestBody = JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
        enqueueWithClassResult(p.deleteLink(requestBody), callback, String::class.java)
    }
    
    /**
     * Posts refId, refType and content to saveComment and reads the created entry as CommentBean.
     */
    fun saveComment(refId: String?, refType: Int, content: String, callback2: ResultCallbackWithData<CommentBean>) {
        val p: ApiService = create(ApiService::class.java)
        val params = HashMap<String, Any?>()
        params.put("refId", refId)
        params.put("refType", refType)
        params.put("content", content)
        val requestBody = JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
        enqueueWithResult(p.saveComment(requestBody), callback2, CommentBean::class.java)
    }

    /**
     * The list goes to removeResources as it is, with no map or JSON step here, and the reply is
     * read as ResourcesBean.
     */
    fun fetchResourcesByKeys(storageKey: List<String>, callback: ResultCallbackWithData<ResourcesBean>) {
        val p: ApiService = create(ApiService::class.java)

        // The ids of the resources to delete are the body itself (v2/resources/remove).
        enqueueWithResult(p.removeResources(storageKey), callback, ResourcesBean::class.java)
    }
    
    /**
     * Posts labelId to deleteLabel and reads the reply as NodeTagList.
     */
    fun fetchNodeTagsByLabel(labelId: String, callback: ResultListener<NodeTagList>) {
        val p: ApiService = create(ApiService::class.java)

        val params = HashMap<String, Any>()

        params.put("labelId", labelId)
        val requestBody = JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
        enqueueWithClassResult(p.deleteLabel(requestBody), callback, NodeTagList::class.java)
    }
    
    /**
     * Builds the same body as fetchElementDetails, with elementType as a string, but sends it to
     * getApplyFriendInfo.
     */
    fun fetchElementSummary(elementId: String, elementType: Int, callback: ResultCallback<NodeDetailsBean>) {
        val p: ApiService = create(ApiService::class.java)
        val params = HashMap<String, Any>()
        params.put("elementId", elementId)
        params.put("elementType", elementType.toString())
        val requestBody = JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
        enqueueWithCallback(p.getApplyFriendInfo(requestBody), callback, NodeDetailsBean::class.java)
    }
    
    /**
     * Sends domainId and likeType to getLikeByDomain and reads the reply as LikeBean.
     */
    fun fetchLikeInfo(domainId: String?, likeType: Int, callback2: ResultCallbackWithData<LikeBean>) {
        val p: ApiService = create(ApiService::class.java)

        val params = HashMap<String, Any?>()

        params.put("domainId", domainId)
        params.put("likeType", likeType)
        val requestBody = JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
        enqueueWithResult(p.getLikeByDomain(requestBody), callback2, LikeBean::class.java)
    }
    
    /**
     * Uses the same layout as fetchNodeLinkList, with page 1, a maximal pageSize and resLimit 4
     * nested under query, but keyed by refId and refType. The request goes to pageArticleTitle.
     */
    fun fetchNodeArticles(
        refId: String,
        refType: Int,
        callback: ResultListener<NodeArticleListBean>
    ) {
        val p: ApiService = create(ApiService::class.java)
        val params = HashMap<String, Any>()
        
        params["pageNum"] = 1
        params["pageSize"] = Int.MAX_VALUE
        val query = HashMap<String, Any>()
        query["refId"] = refId
        query["refType"] = refType
        query["resLimit"] = 4
        params["query"] = query
        val requestBody = JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
        enqueueWithClassResult(
            p.pageArticleTitle(requestBody),
            callback,
            NodeArticleListBean::class.java
        )
    }
    
    /**
     * Builds its body from AppUtils.createMap with nodeId and nodeName, and reads the reply as
     * QuickCreateNodeBean.
     */
    fun saveNodeAndLink(nodeId: String, nodeName: String, callback: ResultListener<QuickCreateNodeBean>) {
        val p: ApiService = create(ApiService::class.java)
        val params = AppUtils.createMap("nodeId", nodeId, "nodeName", nodeName)
        val requestBody = JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
        // Creates a node named nodeName and links it to nodeId in one request.
        enqueueWithClassResult(p.saveNodeAndLink(requestBody), callback, QuickCreateNodeBean::class.java)
    }
    
    /**
     * Posts the source and target node ids to createNodeLink and reads the reply as
     * NodeEditDetailsBean.
     */
    fun createNodeLink(sourceNodeId: String, targetNodeId: String, callback: ResultListener<NodeEditDetailsBean>) {
        val p: ApiService = create(ApiService::class.java)
        val params = AppUtils.createMap("sourceNodeId", sourceNodeId, "targetNodeId", targetNodeId)
        val requestBody = JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
        enqueueWithClassResult(p.createNodeLink(requestBody), callback, NodeEditDetailsBean::class.java)
    }
    
    fun getNodeBySpaceIdAndNodeName(spaceId: String, nodeName: String, callback: ResultListener<String>) {
        val p: ApiService = create(ApiService::class.java)
        // A GET: the arguments go as query parameters and the result is the node id.
        val query = hashMapOf("spaceId" to spaceId, "nodeName" to nodeName)
        enqueueWithClassResult(p.getNodeBySpaceIdAndNodeName(query), callback, String::class.java)
    }
    
    companion object {
        /**
         * Built once, on first access. The SYNCHRONIZED lock makes threads that race on that first
         * read share one instance, though the public constructor still lets callers build others.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ExploreApi()
        }
    }
}

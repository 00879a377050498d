/*
 * Declares the HTTP endpoints the app calls, for Retrofit to implement. Each method becomes one
 * request whose response is converted into an OriginalModel and emitted through an RxJava
 * Observable. Three lookups use GET with a query map; every other endpoint uses POST with a body
 * the caller builds beforehand. Nothing is sent until the returned Observable is subscribed, and
 * each subscription sends the request again, so callers should subscribe once per intended call.
 */
package api

import io.reactivex.Observable
import com.evtatra.libray.http.OriginalModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * The paths have no leading slash, so Retrofit appends them to the path of the base URL given when
 * the instance is built. A path starting with a slash would instead resolve from the host root.
 */
interface ApiService {

    /**
     * Each map entry becomes one query parameter, with names and values URL-encoded by Retrofit.
     * An empty map sends the request with no query string.
     */
    @GET("explore/getNodeBySpaceIdAndNodeName")
    fun getNodeBySpaceIdAndNodeName(@QueryMap map: Map<String, String>): Observable<OriginalModel>

    /**
     * The RequestBody is sent unchanged, so its content and media type are whatever the caller
     * encoded; no converter touches it.
     */
    @POST("v2/resources/updateResourceTimeLength")
    fun updateResourceTimeLength(@Body requestBody: RequestBody): Observable<OriginalModel>

    @POST("space/listPosterByClientType")
    fun listPosterByClientType(@Body requestBody: RequestBody): Observable<OriginalModel>

    @POST("node/getNodeShapeWarehouse")
    fun getNodeShapeWarehouse(@Body requestBody: RequestBody): Observable<OriginalModel>

    @POST("node/saveNodeAndLink")
    fun saveNodeAndLink(@Body requestBody: RequestBody): Observable<OriginalModel>

    @POST("space/updateIntroductionPopupState")
    fun updateIntroductionPopupState(@Body requestBody: RequestBody): Observable<OriginalModel>

    @POST("space/getIntroductionPopup")
    fun getIntroductionPopup(@Body requestBody: RequestBody): Observable<OriginalModel>

    @POST("space/listNewRecommendedSpaceSelection")
    fun listNewRecommendedSpaceSelection(@Body requestBody: RequestBody): Observable<OriginalModel>

    @POST("space/addRecommend")
    fun addRecommend(@Body requestBody: RequestBody): Observable<OriginalModel>

    @POST("space/removeRecommend")
    fun removeRecommend(@Body requestBody: RequestBody): Observable<OriginalModel>

    @POST("space/saveSelectedSpace")
    fun saveSelectedSpace(@Body requestBody: RequestBody): Observable<OriginalModel>

    @POST("space/removeSelectedSpace")
    fun removeSelectedSpace(@Body requestBody: RequestBody): Observable<OriginalModel>

    @POST("node/updateNodeShape")
    fun updateNodeShape(@Body requestBody: RequestBody): Observable<OriginalModel>


    /**
     * Same query map rule as the node lookup at the top: the caller's keys must be the parameter
     * names the server reads.
     */
    @GET("space/getStatistics")
    fun getStatistics(@QueryMap queryMap: Map<String, String>): Observable<OriginalModel>

    @GET("node/detail")
    fun getNodeDetail(@QueryMap queryMap: Map<String, String>): Observable<OriginalModel>


    @POST("v2/like/cancel-like")
    fun cancelLike(@Body requestBody: RequestBody): Observable<OriginalModel>

    @POST("v2/resources/save")
    fun saveResources(@Body requestBody: RequestBody): Observable<OriginalModel>

    /**
     * This is the only POST that takes a plain list instead of a RequestBody, so a converter
     * registered on the Retrofit instance must serialize it. Retrofit fails on the first call of
     * this method if no converter can.
     */
    @POST("v2/resources/remove")
    fun removeResources(@Body requestBody: List<String>): Observable<OriginalModel>

    @POST("instant/searchLabelList")
    fun searchLabelList(@Body requestBody: RequestBody): Observable<OriginalModel>

    @POST("v2/comment/delete-comment")
    fun deleteComment(@Body requestBody: RequestBody): Observable<OriginalModel>

    @POST("v2/comment/save-comment")
    fun saveComment(@Body requestBody: RequestBody): Observable<OriginalModel>

    @POST("v2/article/pageArticleTitle")
    fun pageArticleTitle(@Body requestBody: RequestBody): Observable<OriginalModel>

    @POST("v2/resources/page")
    fun pageResources(@Body requestBody: RequestBody): Observable<OriginalModel>

    @POST("explore/upate-node-name")
    fun updateNodeName(@Body requestBody: RequestBody): Observable<OriginalModel>

    @POST("explore/switchNodePrivacyType")
    fun switchNodePrivacyType(@Body requestBody: RequestBody): Observable<OriginalModel>

    @POST("link/listLinkTitle")
    fun listLinkTitle(@Body requestBody: RequestBody): Observable<OriginalModel>

    @POST("friend/getApplyFriendInfo")
    fun getApplyFriendInfo(@Body requestBody: RequestBody): Observable<OriginalModel>

    @POST("explore/save-article")
    fun saveArticle(@Body requestBody: RequestBody): Observable<OriginalModel>

    @POST("link/update")
    fun updateLink(@Body requestBody: RequestBody): Observable<OriginalModel>

    @POST("explore/delete-article")
    fun deleteArticle(@Body requestBody: RequestBody): Observable<OriginalModel>

    @POST("explore/delete-individual-node")
    fun deleteIndividualNode(@Body requestBody: RequestBody): Observable<OriginalModel>

    @POST("explore/deleteLink")
    fun deleteLink(@Body requestBody: RequestBody): Observable<OriginalModel>

    @POST("explore/create-node-link")
    fun createNodeLink(@Body requestBody: RequestBody): Observable<OriginalModel>

    @POST("link/pageLinkGroup")
    fun pageLinkGroup(@Body requestBody: RequestBody): Observable<OriginalModel>

    /**
     * lastExploreList and pageLastExploreList are separate routes that both come back wrapped in
     * OriginalModel. Pick the one whose response shape the caller parses.
     */
    @POST("node/lastExploreList")
    fun getLastExploreList(@Body requestBody: RequestBody): Observable<OriginalModel>

    @POST("node/pageLastExploreList")
    fun pageLastExploreList(@Body requestBody: RequestBody): Observable<OriginalModel>

    @POST("node/exploreList")
    fun exploreList(@Body requestBody: RequestBody): Observable<OriginalModel>

    @POST("explore/deleteLabel")
    fun deleteLabel(@Body requestBody: RequestBody): Observable<OriginalModel>

    @POST("explore/addLabel")
    fun addLabel(@Body requestBody: RequestBody): Observable<OriginalModel>

    @POST("node/clone-exterior-node")
    fun cloneExteriorNode(@Body requestBody: RequestBody): Observable<OriginalModel>

    @POST("node/sumCommentAndLike")
    fun sumCommentAndLike(@Body requestBody: RequestBody): Observable<OriginalModel>

    @POST("v2/comment/get-comment-list-by-domain")
    fun getCommentListByDomain(@Body requestBody: RequestBody): Observable<OriginalModel>

    @POST("v2/like/save-like")
    fun saveLike(@Body requestBody: RequestBody): Observable<OriginalModel>

    @POST("v2/like/get-like-by-domain")
    fun getLikeByDomain(@Body requestBody: RequestBody): Observable<OriginalModel>

    @POST("check/checkElement")
    fun checkElement(@Body requestBody: RequestBody): Observable<OriginalModel>

    /**
     * The other versioned routes start with v2/, but this one puts the v2 segment after link/.
     */
    @POST("link/v2/detail")
    fun getLinkDetail(@Body requestBody: RequestBody): Observable<OriginalModel>

}

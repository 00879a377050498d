/*
 * Declares the Retrofit endpoints for notifications, comment checks, appeals and article details,
 * and each of them returns an RxJava Observable of OriginalModel. Every method except
 * getArticleDetail is a POST that takes a request body the caller has already built.
 * getArticleDetail is a GET whose string map becomes query parameters. Callers obtain an
 * implementation through create, as NotifyService and NoticePresenter do.
 */
package notify

import retrofit2.http.Body
import io.reactivex.Observable
import com.evtatra.libray.http.OriginalModel
import okhttp3.RequestBody
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface NotifyApi {

    /**
     * The interface does not fix the body's fields, so the caller must supply whatever the server
     * expects.
     */
    @POST("notify/refreshMark")
    fun refreshMark(@Body prams: RequestBody): Observable<OriginalModel>

    /**
     * 获取互动消息列表
     */
    @POST("notify/nodeInteractionMessage")
    fun nodeInteractionMessage(@Body prams: RequestBody): Observable<OriginalModel>

    /**
     * 删除互动消息
     */
    @POST("notify/deleteInteractionMessage")
    fun deleteInteractionMessage(@Body prams: RequestBody): Observable<OriginalModel>

    /**
     * 校验评论状态
     */
    @POST("v2/comment/verifyCommentState")
    fun verifyCommentState(@Body prams: RequestBody): Observable<OriginalModel>

    /**
     * 申诉详情
     */
    @POST("notify/appealDetail")
    fun appealDetail(@Body prams: RequestBody): Observable<OriginalModel>

    /**
     * 文章详情
     */
    @GET("v2/article/v2/detail")
    fun getArticleDetail(@QueryMap params: Map<String, String>): Observable<OriginalModel>

    /**
     * 获取消息通知列表
     */
    @POST("notify/get-message-notify-list")
    fun getMessageNotifyList(@Body prams: RequestBody): Observable<OriginalModel>

    /**
     * Like refreshMark, this takes an opaque caller-built body whose fields are not fixed here.
     */
    @POST("notify/getMark")
    fun getMark(@Body prams: RequestBody): Observable<OriginalModel>

    /**
     * 申诉
     */
    @POST("notify/appeal")
    fun appeal(@Body prams: RequestBody): Observable<OriginalModel>
}

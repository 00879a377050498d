package notify

import bb.d_2
import com.evtatra.libray.http.OriginalModel
import okhttp3.RequestBody
import tc.f_2
import tc.o_2
import tc.u_2

/**
 * Most endpoints post a request body; only the article detail uses a GET with query parameters.
 */
interface NotifyApi {

    @o_2("notify/refreshMark")
    fun refreshMark(@tc.a prams: RequestBody): d_2<OriginalModel>

    /**
     * 获取互动消息列表
     */
    @o_2("notify/nodeInteractionMessage")
    fun nodeInteractionMessage(@tc.a prams: RequestBody): d_2<OriginalModel>

    /**
     * 删除互动消息
     */
    @o_2("notify/deleteInteractionMessage")
    fun deleteInteractionMessage(@tc.a prams: RequestBody): d_2<OriginalModel>

    /**
     * 校验评论状态
     */
    @o_2("v2/comment/verifyCommentState")
    fun verifyCommentState(@tc.a prams: RequestBody): d_2<OriginalModel>

    /**
     * 申诉详情
     */
    @o_2("notify/appealDetail")
    fun appealDetail(@tc.a prams: RequestBody): d_2<OriginalModel>

    /**
     * 文章详情
     */
    @f_2("v2/article/v2/detail")
    fun getArticleDetail(@u_2 params: Map<String, String>): d_2<OriginalModel>

    /**
     * 获取消息通知列表
     */
    @o_2("notify/get-message-notify-list")
    fun getMessageNotifyList(@tc.a prams: RequestBody): d_2<OriginalModel>

    /**
     * Kept next to refreshMark, which uses the same request body and raw response shape.
     */
    @o_2("notify/getMark")
    fun getMark(@tc.a prams: RequestBody): d_2<OriginalModel>

    /**
     * 申诉
     */
    @o_2("notify/appeal")
    fun appeal(@tc.a prams: RequestBody): d_2<OriginalModel>
}

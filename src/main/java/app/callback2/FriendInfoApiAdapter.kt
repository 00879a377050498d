/*
 * Adapts a FriendInfoBean result to an ApiCallback; unlike the ResponseCallback adapters, a null
 * success result still reaches onResult.
 */
package app.callback2

import app.http.ResultCallbackWithData
import com.evtatra.main.friends.bean.FriendInfoBean

class FriendInfoApiAdapter(
    val callback: ApiCallback
) : ResultCallbackWithData<FriendInfoBean> {
    override fun succeed(result: FriendInfoBean?) {
        callback.onResult(result as FriendInfoBean?)
    }

    /**
     * The code is passed through unchanged; data is never forwarded, and a null message skips
     * onError.
     */
    override fun onFailure(code: Int, msg: String?, data: FriendInfoBean?) {
        // 只做类型检查，结果不使用
        data as FriendInfoBean?
        msg?.let { callback.onError(code, it) }
    }
}

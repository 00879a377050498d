/*
 * Builds JSON bodies for two FriendApi calls, replying to a friend apply and setting a friend
 * remark, and enqueues each with a String result type.
 */
package app.legal

import app.http.ResultCallbackWithData
import com.alibaba.fastjson.JSON
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Wraps the friend-apply reply and remark calls; reached only through the lazy instance.
 */
class FriendApplyApi private constructor(): ApiConfig() {

    fun replyFriendApply(
        passiveRemark: String?,
        applyId: String,
        applyType: Int,
        userId: String,
        callback: ResultCallbackWithData<String>
    ) {
        val mApiInterface = create(FriendApi::class.java)
        // The map is String to String, so applyType is sent as a JSON string: applyType = 1
        // becomes "applyType":"1" rather than a number.
        val jsonObject = HashMap<String, String>()
        jsonObject["applyId"] = applyId
        jsonObject["applyType"] = applyType.toString()
        jsonObject["friendUserId"] = userId
        // passiveRemark is added only when non-null, and the other three keys are always present.
        passiveRemark?.let { jsonObject["passiveRemark"] = it }
        val body: RequestBody = JSON.toJSONString(jsonObject)
            .toRequestBody("application/json;charset=UTF-8".toMediaType())
        // The reply goes to friend/check through checkFriend.
        val call = mApiInterface.checkFriend(body)
        enqueueWithResult(call, callback, String::class.java)
    }

    /**
     * Sets the remark the user gives the friend (friend/set_friend_remark).
     */
    fun setFriendRemark(friendUserId: String, remark: String, callback: ResultCallbackWithData<String>) {
        // Both keys are always sent, and the parameters friendUserId and remark become
        // friendUserId and friendRemark in the JSON.
        val body: RequestBody = JSON.toJSONString(hashMapOf("friendUserId" to friendUserId, "friendRemark" to remark))
            .toRequestBody("application/json;charset=UTF-8".toMediaType())
        enqueueWithResult(create(FriendApi::class.java).setFriendRemark(body), callback, String::class.java)
    }

    companion object{
        val instance3: Lazy<FriendApplyApi> = lazy(LazyThreadSafetyMode.SYNCHRONIZED){
            FriendApplyApi()
        }
        val instance: FriendApplyApi
            get() = instance3.value
    }
}

/*
 * Builds the JSON body for creating a share record and passes the call to the inherited enqueue
 * helper, which delivers a ShareBean to the caller's callback. Instances come from ShareApiFactory
 * through a lazy value with synchronized initialization, so holder.getInstance() and
 * instance.value both return the same object.
 */
package share.api

import app.http.ResultCallbackWithData
import app.legal.ApiConfig
import com.alibaba.fastjson.JSON
import com.evtatra.main.share.bean.ShareBean
import com.evtatra.main.share.bean.ShareParamsBean
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class ShareApi : ApiConfig() {

    class InstanceHolder {
        fun getInstance() = instance.value
    }

    object ShareApiFactory : () -> ShareApi {

        override fun invoke(): ShareApi {
            return ShareApi()
        }

    }

    /**
     * 创建分享记录
     *
     * @param shareParamsBean 分享参数
     * @param callback 回调
     */
    fun share(shareParamsBean: ShareParamsBean, callback: ResultCallbackWithData<ShareBean>) {
        val service = create(ShareHttpService::class.java)
        val hashMap = HashMap<String, Any?>()
        // shareTo is sent only when it is positive, so a value of 0 or below leaves the key out of
        // the JSON.
        if (shareParamsBean.shareTo > 0) {
            hashMap["shareTo"] = shareParamsBean.shareTo
        }
        hashMap["refId"] = shareParamsBean.refId
        hashMap["refType"] = shareParamsBean.refType
        hashMap["shareFrom"] = shareParamsBean.shareFrom
        hashMap["shareType"] = shareParamsBean.shareType
        hashMap["spaceId"] = shareParamsBean.spaceId
        hashMap["userId"] = shareParamsBean.userId
        val jsonString = JSON.toJSONString(hashMap)
        val body = jsonString.toRequestBody("application/json;charset=UTF-8".toMediaType())
        enqueueWithResult(service.createShare(body), callback, ShareBean::class.java)
    }

    companion object {

        val holder = InstanceHolder()

        /**
         * In SYNCHRONIZED mode, concurrent first callers wait until ShareApiFactory has run once
         * and then share its result.
         */
        val instance = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ShareApiFactory)

    }
}

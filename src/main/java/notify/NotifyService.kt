/*
 * Provides one process-wide NotifyService, created lazily under a lock on the first getInstance
 * call, so every caller shares the same instance. Its appeal method builds a JSON body from the
 * notice's notifyId, auditId and auditType plus the user's reason. It posts that body to the
 * appeal endpoint and reports the reply to the listener as a String.
 */
package notify

import app.http.ResultListener
import app.legal.ApiConfig
import com.alibaba.fastjson.JSON
import com.evtatra.main.message.bean.NoticeData
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class NotifyService : ApiConfig() {

    companion object {
        @Suppress("ObjectPropertyName")
        private val _instance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NotifyService() }
        /**
         * JvmName renames the private getter so that it does not clash with getInstance on the
         * JVM.
         */
        @get:JvmName("instanceValue")
        private val instance: NotifyService
            get() = _instance.value

        fun getInstance(): NotifyService {
            return instance
        }
    }

    fun appeal(noticeData: NoticeData, reason: String, callback: ResultListener<String>) {
        val p: NotifyApi = create(NotifyApi::class.java)
        val params = HashMap<String, Any?>()
        params.put("notifyId", noticeData.notifyId)
        params.put("auditId", noticeData.auditId)
        params.put("auditType", noticeData.auditType)
        params.put("appealContent", reason)
        val requestBody = JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
        // The reply reaches the callback typed as String.
        enqueueWithClassResult(p.appeal(requestBody), callback, String::class.java)
    }
}

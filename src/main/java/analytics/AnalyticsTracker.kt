/*
 * Each report builds a JSON body from a small map with toBody, creates the StatisticsApi service
 * through the inherited ApiConfig helpers and enqueues the call. getInstance always returns one
 * tracker, built on first use.
 */
package analytics

import app.legal.ApiConfig
import app.statistics.StatisticsApi
import com.alibaba.fastjson.JSON
import com.umeng.analytics.MobclickAgent
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 埋点: tells the statistics endpoints which object was opened, how long it stayed open and
 * whether an article was read to its end; named click events go to Umeng. Object types are
 * 1 space, 2 node, 3 article and 4 link. Reports are fire-and-forget: results are ignored.
 */
class AnalyticsTracker private constructor() : ApiConfig() {

    /**
     * Counts one Umeng event under name, the text of what was clicked; an empty name is dropped.
     */
    fun trackEvent(name: String?) {
        if (name.isNullOrEmpty()) return
        MobclickAgent.onEvent(context, name)
    }

    /**
     * One visit of objectId; visitType is passed through as the caller gives it.
     */
    fun trackVisit(objectId: String?, objectType: Int, visitType: Int) {
        val body = toBody(hashMapOf("objectId" to objectId, "objectType" to objectType, "visitType" to visitType))
        // The null callback means the server's reply is never read; String is only the declared
        // result class.
        enqueueWithClassResult(create(StatisticsApi::class.java).reportVisit(body), null, String::class.java)
    }

    /**
     * Whole seconds spent on the page of objectId.
     */
    fun reportDuration(objectId: String?, objectType: Int, seconds: Int) {
        val body = toBody(hashMapOf("objectId" to objectId, "objectType" to objectType, "duration" to seconds))
        enqueueWithClassResult(create(StatisticsApi::class.java).reportDuration(body), null, String::class.java)
    }

    /**
     * The article was read to its end, or fitted on one screen.
     */
    fun reportReadToEnd(articleId: String?) {
        val body = toBody(hashMapOf("articleId" to articleId))
        enqueueWithClassResult(create(StatisticsApi::class.java).reportRead(body), null, String::class.java)
    }

    /**
     * Serializes the map as one JSON object, e.g. {"articleId":"a1"}; fastjson leaves out null
     * values by default, so a null id is not sent at all.
     */
    private fun toBody(params: Map<String, Any?>): RequestBody =
        JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())

    companion object {
        // Built under a lock on the first getInstance call, so threads racing on first use still
        // share one tracker; the private constructor allows no other.
        private val holder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AnalyticsTracker() }

        @JvmStatic
        fun getInstance(): AnalyticsTracker = holder
    }
}

/*
 * Sends one visit report for a list of object ids through StatisticsApi. The JSON body holds the
 * ids, the visit type, the platform android and the current user id. An empty list sends nothing,
 * and no listener handles the response.
 */
package app.view

import analytics.AnalyticsTracker
import app.statistics.StatisticsApi
import app.ui3.UserInfo
import com.alibaba.fastjson.JSON
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.HashMap

/**
 * 上报对象访问埋点
 */
object ObjectVisitReporter {
    /**
     * 上报对象访问（使用 okhttp3 JSON 请求体）
     */
    @JvmStatic
    fun reportVisits(data: List<String?>, visitType: Int) {
        if (data.isEmpty()) return
        val client = AnalyticsTracker.getInstance()
        val api = client.create(
            StatisticsApi::class.java
        )
        val params = HashMap<String, Any?>()
        // Ids are sent as a JSON array in the order given.
        params["objectIds"] = data
        params["visitType"] = visitType
        params["platform"] = "android"

        if (UserInfo.instance == null) {
            val info = UserInfo()
            UserInfo.instance = info
            info.load(null)
        }
        // No device-id fallback applies here, unlike the sign-up report, so this is whatever
        // UserInfo holds.
        params["userId"] = UserInfo.instance!!.userId
        val jsonBody = JSON.toJSONString(params)
            .toRequestBody("application/json;charset=UTF-8".toMediaType())
        client.enqueueWithClassResult(
            api.reportVisits(jsonBody),
            null,
            String::class.java
        )
    }
}

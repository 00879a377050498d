/*
 * Sends a periodic heartbeat to the statistics API while the service runs. onCreate builds a timer
 * and schedules the single nested task only when Settings2.count is at least 2. Each run posts a
 * JSON body with platform 2000 and only logs the outcome. onDestroy cancels both the timer and the
 * task.
 */
package com.evtatra.main.statistics

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.alibaba.fastjson.JSON
import java.util.Timer
import java.util.TimerTask
import analytics.AnalyticsTracker
import app.statistics.StatisticsApi
import app.config.Settings2
import app.http.ResultListener
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import app.log.LogUtils

class HeartBeatService : Service() {

    var timer: Timer? = null
    val heartBeatTask: HeartBeatTask = HeartBeatTask()

    override fun onCreate() {
        super.onCreate()
        timer = Timer()
        // A delay of 0 and a period of 10000 ms send the first beat at once and then one every 10
        // seconds.
        if (Settings2.count >= 2) timer!!.schedule(heartBeatTask,0,10000)
    }

    override fun onBind(intent: Intent): IBinder? {
        // Returning null means the service can only be started, not bound.
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        heartBeatTask.cancel()
    }

    /**
     * A TimerTask can be scheduled only once, so this instance belongs to this service's single
     * timer.
     */
    class HeartBeatTask :
        TimerTask() {
        override fun run() {
            LogUtils.d("heartbeat live")
            val client = AnalyticsTracker.getInstance()
            client.enqueueWithClassResult(
                client.create(StatisticsApi::class.java)
                    .heartbeat(
                        JSON.toJSONString(hashMapOf("platform" to 2000))
                            .toRequestBody("application/json;charset=UTF-8".toMediaType())
                    ), object : ResultListener<String> {
                    override fun succeed(t: String) {
                        val str = t as String
                        LogUtils.log("heartbeat succeed")
                    }

                    override fun failed(message: String?) {
                        LogUtils.d("heartbeat failed")
                    }

                }, String::class.java
            )
        }

    }
}

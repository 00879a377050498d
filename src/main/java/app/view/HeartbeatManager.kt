/*
 * Process-wide singleton that starts or stops HeartBeatService. startHeartbeat does nothing unless
 * the stored user is logged in. If starting the service throws, it opens TranslucentActivity in a
 * new task instead. stopHeartbeat stops the service whatever the login state.
 */
package app.view

import android.content.Intent
import app.ui3.UserInfo
import com.evtatra.main.base.BaseApplication
import com.evtatra.main.statistics.HeartBeatService
import com.evtatra.main.statistics.TranslucentActivity

class HeartbeatManager {
    companion object {
        /**
         * The JVM getter is renamed so it does not clash with getInstance(); both return the same
         * lazily created instance.
         */
        @get:JvmName("instanceValue")
        val instance by lazy { HeartbeatManager() }

        fun getInstance(): HeartbeatManager = instance
    }

    // 开始心跳
    fun startHeartbeat() {
        try {
            if (UserInfo.instance == null) {
                val info = UserInfo()
                UserInfo.instance = info
                info.load(null)
            }
            if (UserInfo.instance!!.isLoggedIn()) {
                // 创建启动 HeartBeatService 的意图
                val serviceIntent =
                    Intent(BaseApplication.instance, HeartBeatService::class.java)
                // 启动服务
                BaseApplication.instance.startService(serviceIntent)
            }
        } catch (e: Exception) {
            // startService can throw IllegalStateException when the app may not start a background
            // service; the activity is the fallback route.
            if (UserInfo.instance == null) {
                val info = UserInfo()
                UserInfo.instance = info
                info.load(null)
            }
            if (UserInfo.instance!!.isLoggedIn()) {
                // 启动透明 Activity
                val intent =
                    Intent(BaseApplication.instance, TranslucentActivity::class.java)
                // NEW_TASK is required because the start comes from the application context, not
                // from an activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                BaseApplication.instance.startActivity(intent)
            }
        }
    }

    // 停止心跳
    fun stopHeartbeat() {
        val serviceIntent =
            Intent(BaseApplication.instance, HeartBeatService::class.java)
        BaseApplication.instance.stopService(serviceIntent)
    }
}

/*
 * Counts secret taps and, only in builds whose app label contains a dash, opens the host switch
 * dialog on the seventh tap, then restarts the count.
 */
package app.http2

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.log.LogUtils
import com.evtatra.main.base.BaseApplication
import com.evtatra.main.request.SwitchHostDialog

/**
 * The hidden host switch of test builds: the seventh click opens SwitchHostDialog.
 */
object HostSwitchHelper {

    /**
     * 是否测试版本
     */
    val isTestBuild: Boolean
        get() {
            val appName = try {
                val manager = BaseApplication.instance.packageManager
                val info = manager.getPackageInfo(
                    BaseApplication.instance.packageName, 0 // 在这里传入自己app的PackageName
                )
                val labelRes = info.applicationInfo!!.labelRes
                BaseApplication.instance.resources.getString(labelRes)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            // If the label lookup fails, the name is empty and the build counts as non-test.
            return appName.contains("-")
        }

    var clickCount: Int = 0

    fun handleSecretClick(context: Context) {
        if (!isTestBuild) return
        LogUtils.log("click count>>>${++clickCount}")

        // The context must be a FragmentActivity or the cast throws, and the reset to zero lets
        // another seven taps reopen it.
        if (clickCount == 7) {
            (context as FragmentActivity).supportFragmentManager.run {
                SwitchHostDialog().apply { show(this@run, "swithDialog") }
            }
            clickCount = 0
        }
    }
}

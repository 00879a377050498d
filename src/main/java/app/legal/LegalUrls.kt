/*
 * Builds the web addresses of the privacy policy and user agreement pages by joining a base
 * address, a path chosen from the app's install channel and the stored language, and the stored
 * theme number as a skin query parameter. The base address comes from an override server when one
 * is set, otherwise from Settings2.count. The channel is read from the application's manifest
 * meta-data each time a URL is built, with a fallback string when it cannot be read.
 */
package app.legal

import android.content.Context
import android.content.pm.PackageManager
import app.config.Settings2
import app.util3.KvStore
import com.evtatra.main.base.BaseApplication

object LegalUrls {

    // 获取隐私政策URL
    @JvmStatic
    fun getPrivacyPolicyUrl(): String {
        // The channel is looked up on every call; a failed lookup yields the fallback string,
        // which takes the generic android path below.
        val channel = getChannel(BaseApplication.getAppContext())
        return if (channel == "xiaomi") {
            // Only a stored language exactly equal to "en" selects the English page, and any other
            // value selects the -ch page; with theme 2 stored, the result ends in
            // policy-en?skin=2.
            if (KvStore.getString("KEY_LANGUAGE") == "en") {
                getBaseUrl() + "app/xiaomi/policy-en?skin=${KvStore.getInt("KEY_THEME")}"
            } else {
                getBaseUrl() + "app/xiaomi/policy-ch?skin=${KvStore.getInt("KEY_THEME")}"
            }
        } else {
            if (KvStore.getString("KEY_LANGUAGE") == "en") {
                getBaseUrl() + "app/android/policy-en?skin=${KvStore.getInt("KEY_THEME")}"
            } else {
                getBaseUrl() + "app/android/policy-ch?skin=${KvStore.getInt("KEY_THEME")}"
            }
        }
    }

    // 获取用户协议URL
    @JvmStatic
    fun getUserAgreementUrl(): String {
        // Same channel and language branching as the privacy policy URL, with user-agree paths in
        // place of policy.
        val channel = getChannel(BaseApplication.getAppContext())
        return if (channel == "xiaomi") {
            if (KvStore.getString("KEY_LANGUAGE") == "en") {
                getBaseUrl() + "app/xiaomi/user-agree-en?skin=${KvStore.getInt("KEY_THEME")}"
            } else {
                getBaseUrl() + "app/xiaomi/user-agree-ch?skin=${KvStore.getInt("KEY_THEME")}"
            }
        } else {
            if (KvStore.getString("KEY_LANGUAGE") == "en") {
                getBaseUrl() + "app/android/user-agree-en?skin=${KvStore.getInt("KEY_THEME")}"
            } else {
                getBaseUrl() + "app/android/user-agree-ch?skin=${KvStore.getInt("KEY_THEME")}"
            }
        }
    }

    // 获取基础URL
    @JvmStatic
    fun getBaseUrl(): String {
        // A non-null localServer is returned as is and skips the count check, so it needs its own
        // trailing slash for the paths the callers append.
        Settings2.localServer?.let { return it }
        // Settings2.count values 0 to 2 pick the test host; any other value, such as 3 or a
        // negative number, picks the production host.
        return when (Settings2.count.toInt()) {
            0, 1, 2 -> {
                "https://test.app-host.example/"
            }
            else -> {
                "https://prod.app-host.example/"
            }
        }
    }

    // 读取清单中的渠道名，读取失败时返回 "UNKNOW"
    private fun getChannel(context: Context): String {
        return try {
            val applicationInfo = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            // A missing meta-data bundle or key gives the same fallback as a failed lookup.
            applicationInfo.metaData?.get("UMENG_CHANNEL")?.toString() ?: "UNKNOW"
        } catch (e: Exception) {
            e.printStackTrace()
            "UNKNOW"
        }
    }
}

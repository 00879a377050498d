/*
 * An OkHttp interceptor that rewrites every outgoing request before passing it on. In builds whose
 * app label contains a dash, it swaps the request's scheme, host and port for a chosen server. It
 * then appends auth, user and device headers to every request. Phone model, SDK level and app
 * version are read once when the interceptor is built; label, channel, language, theme, screen
 * size and user fields are read again on each call. Because addHeader appends, a header the
 * request already carries keeps its old value next to the new one.
 */
package app.http2

import android.content.pm.PackageManager
import android.os.Build
import android.os.LocaleList
import android.util.DisplayMetrics
import app.config.Settings2
import app.log.LogUtils
import app.ui3.UserInfo
import app.util3.KvStore
import com.evtatra.main.base.BaseApplication
import java.util.Locale
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    lateinit var phoneModel: String
    lateinit var builderVersion: String
    lateinit var appVersion: String

    /**
     * If the package lookup throws or versionName is null, the version header becomes an empty
     * string.
     */
    init {
        //手机型号
        phoneModel = android.os.Build.MODEL
        //系统版本号
        builderVersion = Build.VERSION.SDK_INT.toString()
        //获取版本号
        appVersion = try {
            val manager = BaseApplication.instance.packageManager
            val info = manager.getPackageInfo(BaseApplication.instance.packageName, 0)
            info.versionName ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder: Request.Builder = request.newBuilder()
//环境ip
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
        if (appName.contains("-")) {
            //test版本 可自由切换
            val baseUrl = Settings2.localServer ?: when (Settings2.count) {
                0 -> "https://test-api.appservice.example/app/"
                1 -> "https://test-api.appservice.example/app/"
                2 -> "https://pre-api.appservice.example/app/"
                3 -> "https://api.appservice.example/app/"
                else -> "https://test-api.appservice.example/app/"
            }
            val httpUrl = baseUrl.toHttpUrlOrNull()
            // Only scheme, host and port change while the request's path and query stay, so with
            // count 3 a call to the test host's /app/user keeps /app/user on the production host.
            val url =
                request.url.newBuilder().scheme(httpUrl?.scheme!!).host(httpUrl.host).port(httpUrl.port)
                    .build()
            builder.url(url)
        }

        val userInfo = UserInfo.holder.instance
        val token = userInfo.token
        val userId = userInfo.userId
        LogUtils.log("userId>>" + userId)
        // This is the first system locale's language, used only when no language is stored under
        // KEY_LANGUAGE.
        val language = LocaleList.getDefault().get(0).language


        with(builder) {
            if (token != null) {
                addHeader("Authorization", token)
            }
            if (userId != null) {
                addHeader("userId", userId)
            }
            //设备固定信息集中添加在Header
            addHeader("currentLocaleLanguageCode", KvStore.getString("KEY_LANGUAGE")?.uppercase(Locale.ROOT) ?: language.uppercase(Locale.ROOT))
            addHeader("skin", KvStore.getInt("KEY_THEME").toString())
            addHeader("appType", "android")
            addHeader("osVersion", builderVersion)
            addHeader("deviceBrand", phoneModel)
            addHeader("version", appVersion)
            // This reports the selection index even in builds where no redirect took place.
            addHeader("api", Settings2.count.toString())
            //App 渠道
            val channel = try {
                val manager = BaseApplication.instance.packageManager
                val info = manager.getApplicationInfo(
                    BaseApplication.instance.packageName, PackageManager.GET_META_DATA
                )
                // A missing metadata bundle, a missing key or a thrown lookup all give "UNKNOW".
                info.metaData?.get("UMENG_CHANNEL")?.toString() ?: "UNKNOW"
            } catch (e: Exception) {
                e.printStackTrace()
                "UNKNOW"
            }
            addHeader("channel", channel)
            //屏幕分辨率
            val displayMetrics: DisplayMetrics = BaseApplication.instance.resources.displayMetrics
            // Width comes first, for example "1080x2340".
            val resolution: String = "${displayMetrics.widthPixels}x${displayMetrics.heightPixels}"
            addHeader("screenResolution", resolution)

            addHeader("resourceType", 2.toString())

            addHeader("timeStamps", System.currentTimeMillis().toString())
            addHeader("inOrOut", UserInfo.holder.instance.inOrOut.toString())
        }
        return chain.proceed(builder.build())
    }
}

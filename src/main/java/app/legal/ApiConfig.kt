/*
 * Supplies the shared ApiClient settings that every API class here inherits: the application
 * context, the base URL, a HeaderInterceptor and handling for certain server error codes. Three
 * codes are turned into EventBus posts, while initConfig and configure do nothing.
 */
package app.legal

import android.content.Context
import app.config.Settings2
import app.http.ApiClient
import app.http2.HeaderInterceptor
import app.model.IdTitlePair
import app.model.TextBox
import com.evtatra.main.base.BaseApplication
import com.evtatra.main.utils.music.MusicManager
import org.greenrobot.eventbus.EventBus
import okhttp3.Interceptor

open class ApiConfig : ApiClient() {

    override fun getContext(): Context {

            return BaseApplication.getAppContext()
        }

    override fun getBaseUrl(): String {

            // A non-null Settings2.localServer overrides count and is joined directly to "app/",
            // so it must end with a slash. Otherwise count 0 and 1 give the same test host, 2
            // gives the pre host and any other value gives production.
            Settings2.localServer?.let { return it + "app/" }
            return when (Settings2.count) {
                0 -> "https://test-api.appserver.example/app/"
                1 -> "https://test-api.appserver.example/app/"
                2 -> "https://pre-api.appserver.example/app/"
                else -> "https://api.appserver.example/app/"
            }
        }
    override fun getInterceptor(): Interceptor? {

            return HeaderInterceptor()
        }

    override fun handleError(errorCode: Int, errorMsg: String?): Boolean {


        // 200003 and 200152 follow the same path: release the MusicManager instance, drop its
        // listeners, then post a TextBox with the message. Only the three listed codes return
        // true.
        when (errorCode) {
            200003 ->  {
                val instance = MusicManager.getInstance()
                instance.release()
                instance.listeners.clear()
                val textBox: TextBox = TextBox(errorMsg)
                EventBus.getDefault().post(textBox)//通过事件总线发送事件
                return true
                }

            220005 -> {
                val idTitlePair: IdTitlePair = IdTitlePair(errorCode, errorMsg)
                EventBus.getDefault().post(idTitlePair)
                return true
            }
            200152 -> {
                val instance2 = MusicManager.getInstance()
                instance2.release()
                instance2.listeners.clear()
                val textBox2: TextBox = TextBox(errorMsg)
                EventBus.getDefault().post(textBox2)
                return true
            }

        }
        return false
    }

    override fun initConfig() {}

    override fun configure() {}
}

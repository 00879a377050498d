/*
 * Keeps a global application reference, filled from BaseApplication.instance when the object is
 * first accessed.
 */
package app.util5

import android.annotation.SuppressLint
import com.evtatra.main.base.BaseApplication

@SuppressLint("StaticFieldLeak")
object AppContext {
    // 应用全局通用的上下文
    @JvmField
    var app: BaseApplication? = null

    init {
        this.app = BaseApplication.instance
    }
}

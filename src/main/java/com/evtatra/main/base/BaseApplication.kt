package com.evtatra.main.base

import android.app.Activity
import android.app.Application
import android.content.Context
import app.cast.media.ThemeOptionFactory
import app.crash.CrashHandler
import app.skin.ToyEditTextSkinParser
import app.skin.ToyTimerCountdownEditTextSkinParser
import com.tencent.mmkv.MMKV
import org.alee.component.skin.service.ThemeSkinService
import java.io.File

/**
 * The app's Application: holds the process-wide context and sets up the key-value store and the
 * skin service before any screen reads them.
 */
class BaseApplication : Application() {

    /**
     * Set while VersionChecker's update check runs; the splash clears it on every start.
     */
    var isInitialized: Boolean = false

    override fun onCreate() {
        super.onCreate()
        instance = this
        context = applicationContext
        MMKV.initialize(this)
        installSkinPack()
        ThemeSkinService.getInstance().init(this, ThemeOptionFactory.ALPHA)
        // The app's own skin attributes: the text colours of its input widgets.
        ThemeSkinService.getInstance().addThemeSkinExecutorBuilder(ToyEditTextSkinParser())
        ThemeSkinService.getInstance().addThemeSkinExecutorBuilder(ToyTimerCountdownEditTextSkinParser())
        // One CrashHandler per process takes the uncaught exceptions and keeps the handler it
        // replaces; its logs go to the app's folder on external storage.
        val crashHandler = CrashHandler.instance ?: CrashHandler().also {
            CrashHandler.instance = it
            it.defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        }
        crashHandler.context = this
        crashHandler.logDir = getExternalFilesDir(null)!!.path + "/"
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
    }

    /**
     * Skin 1's pack comes with the app's assets; it is put where the skin service looks for it
     * (AppUtils.getStandardSkinPackPath) when nothing is there yet.
     */
    private fun installSkinPack() {
        val pack = File(getExternalFilesDir(null), SKIN_PACK)
        if (!pack.isFile) {
            assets.open(SKIN_PACK).use { input -> pack.outputStream().use { input.copyTo(it) } }
        }
    }

    companion object {
        private const val SKIN_PACK = "ToySkin.skin"

        lateinit var instance: BaseApplication

        lateinit var context: Context

        /**
         * Which flow a WeChat authorisation result belongs to: 1 login, 2 binding, 0 none.
         */
        @JvmField
        var counter: Int = 0

        /**
         * Activities that are closed together when an edit flow ends.
         */
        @JvmField
        val activities: MutableList<Activity> = ArrayList()

        @JvmStatic
        fun getAppContext(): Context {
            return context
        }
    }
}

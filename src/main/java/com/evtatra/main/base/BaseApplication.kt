package com.evtatra.main.base

import android.app.Activity
import android.app.Application
import android.content.Context
import app.cast.media.ThemeOptionFactory
import app.crash.CrashHandler
import com.tencent.mmkv.MMKV
import org.alee.component.skin.service.ThemeSkinService

/**
 * The app's Application: holds the process-wide context and sets up the key-value store and the
 * skin service before any screen reads them.
 */
class BaseApplication : Application() {

    /**
     * Set while StatusBarHelper's update check runs; the splash clears it on every start.
     */
    var isInitialized: Boolean = false

    override fun onCreate() {
        super.onCreate()
        instance = this
        context = applicationContext
        MMKV.initialize(this)
        ThemeSkinService.getInstance().init(this, ThemeOptionFactory.ALPHA)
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

    companion object {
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

/*
 * Base activity that applies a stored language before any resources load, lays the window out edge
 * to edge with transparent bars, and tints the bars for a light or dark theme read from KvStore.
 * onCreate inflates the binding from getViewBinding, then calls getIntentExtra and onInit, then
 * registers with EventBus. onDestroy disposes the CompositeDisposable and unregisters. Over
 * EventBus the activity recreates itself on a language event and finishes when an
 * ActivityFinishEvent is posted.
 */
package com.evtatra.main.base

import android.view.View
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.LocaleList
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBinding
import app.log.LogUtils
import app.log.ScreenAdapter
import app.log.ToastUtils
import app.model.ActivityFinishEvent
import app.model.CountHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Locale
import java.util.Objects
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.disposables.CompositeDisposable
import app.util3.KvStore
import app.util3.LocaleHelper

abstract class BaseWebViewActivity<T: ViewBinding> : AppCompatActivity() {

    /**
     * Set in onCreate from getViewBinding and never cleared here, so it stays non-null for the
     * rest of the activity's life.
     */
    var binding: T ?= null
    /**
     * Initialized in onCreate, so it must not be used before super.onCreate; disposing it in
     * onDestroy ends every subscription added to it.
     */
    lateinit var mCompositeDisposable: CompositeDisposable

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLanguageEvent(holder: CountHolder) {
        LogUtils.log("***********************onLanguageEvent:" + holder.count)
        // A count of 2 selects English, and every other count selects Simplified Chinese; recreate
        // then rebuilds the activity, which runs attachBaseContext again.
        if (holder.count == 2) {
            LocaleHelper.InstanceHolder.INSTANCE.applyLocale(this, Locale.ENGLISH)
        } else {
            LocaleHelper.InstanceHolder.INSTANCE.applyLocale(this, Locale.SIMPLIFIED_CHINESE)
        }
        recreate()
    }

    override fun attachBaseContext(newBase: Context) {
        // Runs before onCreate, so the locale has to be put on the configuration context here for
        // resources to load in that language.
        val config = newBase.resources.configuration
        val language = KvStore.getString("KEY_LANGUAGE")
        // With no stored language, the first system locale is taken. Its language code is written
        // back, so later launches take the stored branch. For example, a stored "en" gives
        // Locale("en") without a country.
        val locale: Locale = if (TextUtils.isEmpty(language)) {
            val defaultLocaleList = LocaleList.getDefault()
            defaultLocaleList.get(0)
        } else {
            Locale(language!!)
        }
        KvStore.put("KEY_LANGUAGE", locale.language)
        config.setLocale(locale)
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAllActivityFinish(event: ActivityFinishEvent) {
        Objects.requireNonNull(event)
        finish()
    }

    protected open fun onInit() {}

    open fun getIntentExtra() { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenAdapter.adaptScreen(this, application)
        binding = getViewBinding()
        setContentView(binding!!.root)
        mCompositeDisposable = CompositeDisposable()

        // Lets content draw behind the status and navigation bars, which are made transparent
        // below.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        val insetController = WindowInsetsControllerCompat(
            window, findViewById<View>(android.R.id.content)!!
        )
        insetController.show(WindowInsetsCompat.Type.statusBars())
        insetController.show(WindowInsetsCompat.Type.navigationBars())

        // Theme 1 gives a white navigation bar with dark bar icons; any other value gives a
        // near-black bar with light icons.
        val theme = KvStore.getInt("KEY_THEME")
        if (theme == 1) {
            window.navigationBarColor = Color.parseColor("#FFFFFF")
            insetController.isAppearanceLightStatusBars = true
            insetController.isAppearanceLightNavigationBars = true
        } else {
            window.navigationBarColor = Color.parseColor("#111111")
            insetController.isAppearanceLightStatusBars = false
            insetController.isAppearanceLightNavigationBars = false
        }

        // Intent extras are read before onInit so onInit can use them, and EventBus registration
        // comes last, after the view and disposable exist.
        getIntentExtra()
        onInit()
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Int) {}

    override fun onDestroy() {
        super.onDestroy()
        mCompositeDisposable.dispose()
        ToastUtils.toast?.cancel()
        // Clears the toast reference held in ToastUtils so it does not keep a toast from this
        // activity alive.
        ToastUtils.toast?.let {
            it.cancel()
            ToastUtils.toast = null
        }
        EventBus.getDefault().unregister(this)
    }

    protected abstract fun getViewBinding(): T
}

/*
 * Runs the launch screen. It sets up the window, applies a stored one-time token reset and the
 * saved theme, and fires start-up requests. If the alreadyOpened flag is unset, it shows the
 * privacy dialog; otherwise it moves on to MainActivity after a short delay. Request results come
 * back only through their callback objects. The activity is registered on the default EventBus
 * from onCreate until onDestroy, and it forwards a deep-link nodeId over that bus.
 */
package com.evtatra.space

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity
import app.legal.AccountApi
import app.legal.ApiConfigHolder
import app.legal.MiscApi
import app.legal.UserApi
import io.reactivex.Observable
import com.evtatra.main.base.BaseApplication
import com.evtatra.main.request.bean.IconBean
import com.evtatra.main.widget.PrivacyDialogFragment
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import io.reactivex.android.schedulers.AndroidSchedulers
import app.model.NodeIdHolder
import app.upload.ImageUrlHelper
import app.util3.ImageLoader
import app.log.LogUtils
import org.alee.component.skin.service.ThemeSkinService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import splash.IconResultCallback
import splash.OssTokenCallback
import splash.PrivacyListener
import splash.StringResultCallback
import app.ui3.UserInfo
import app.util3.KvStore
import util.MetaDataUtil
import java.util.Locale
import java.util.concurrent.TimeUnit

class SplashActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window background is dropped before super.onCreate, so only the content view paints
        // the screen.
        window.setBackgroundDrawable(null)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        EventBus.getDefault().register(this)

        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        WindowInsetsControllerCompat(
            window,
            findViewById<View>(android.R.id.content)!!
        ).let { controller ->
            controller.show(WindowInsetsCompat.Type.statusBars())
            // Content is laid out edge to edge behind a transparent status bar, while the
            // navigation bar is hidden on this screen.
            controller.hide(WindowInsetsCompat.Type.navigationBars())
        }

        // One-time token reset for logged-in users on version 1.1.2
        UserInfo.instance.apply {
            if (TextUtils.isEmpty(token)) {
                return@apply
            }
            var clearToken: Boolean? = KvStore.getBoolean("clearToken_v1.1.2")
            val versionName: String = try {
                packageManager.getPackageInfo(packageName, 0).versionName ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            // The flag is stored as true right before the token is cleared, so later launches skip
            // the reset. Versions other than 1.1.2 never reset the token.
            if (!clearToken!! && versionName == "1.1.2") {
                LogUtils.log("clear token:$clearToken,versionName:$versionName")
                clearToken = true
                KvStore.put("clearToken_v1.1.2", clearToken)
                UserInfo.instance.apply {
                    this.clearToken()
                }
            }
        }

        BaseApplication.instance.isInitialized = false
        ImageLoader.debug = true
        val alreadyOpened: Boolean = KvStore.getBoolean("alreadyOpened")!!
        // On this path only the privacy dialog is shown, and moving on from it is left to
        // PrivacyListener. Neither the analytics setup nor the timer below runs here.
        if (!alreadyOpened){
            val dialog = PrivacyDialogFragment().apply {
                listener = PrivacyListener(this@SplashActivity)
            }
            dialog.show(supportFragmentManager,"privacyDialog")
        } else {
            val channel = MetaDataUtil.get(this, "UMENG_CHANNEL")
            val umappKey = MetaDataUtil.get(this, "UMENG_APPKEY")
            UMConfigure.setLogEnabled(false)
            UMConfigure.init(BaseApplication.instance, UMConfigure.DEVICE_TYPE_PHONE, "")
            // 统计模式
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL)

            // Leave the splash screen after a one second delay
            Observable.timer(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                }
        }

        // The value 1 selects skin 1, and any other stored value selects skin 0.
        when (KvStore.getInt("KEY_THEME")) {
            1 ->
                ThemeSkinService.getInstance().switchThemeSkin(1)
            else ->
                ThemeSkinService.getInstance().switchThemeSkin(0)
        }

        // Both requests below are sent on every launch, whether or not the privacy dialog is
        // showing.
        AccountApi.instance.run {
            enqueueWithClassResult(
                create(UserApi::class.java).recordOpenScreenTimes(linkedMapOf()),
                StringResultCallback(),
                String::class.java
            )
        }

        ApiConfigHolder.instance2.value.run {
            enqueueWithClassResult(
                create(MiscApi::class.java).getInstantIcon(linkedMapOf()),
                IconResultCallback(),
                IconBean::class.java
            )
        }

        val token = UserInfo.instance.token
        // The upload token is requested only when a user token is present.
        if (!token.isNullOrEmpty()) {
            val key = ImageUrlHelper.getKeyPrefix()
            AccountApi.instance.getOssToken(OssTokenCallback())
        }

        ImageLoader.preload = false
        ImageLoader.lowMemory = false
        LogUtils.log("language>>>" + Locale.getDefault().language)
        // Only whether a token exists is logged, never the token itself.
        LogUtils.log("token>>>" + (if (UserInfo.instance.token.isNullOrEmpty()) "<none>" else "<hidden>"))

        val intent = intent
        // A view intent whose URI carries a nodeId query parameter, such as nodeId=42, is
        // forwarded as NodeIdHolder("42") on the EventBus. Other launches post nothing.
        if (intent != null && Intent.ACTION_VIEW == intent.action) {
            val uri = getIntent().data
            if (uri != null) {
                val nodeId = uri.getQueryParameter("nodeId")
                if (nodeId != null) {
                    EventBus.getDefault().post(NodeIdHolder(nodeId))
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(code: Int) {
    }
}

/*
 * Runs the account settings screen, which shows the current language, opens language selection,
 * reports and clears cached image and download data, and signs the user out, with bottom-sheet
 * confirmations for clearing and sign-out. onInit works out the language label, wires every click
 * handler and computes the cache size once, and that size is reused in the clear-cache dialog
 * title. Cache clearing runs on a pool thread and posts its result back to the main looper. The
 * loading dialog is held in the shared DialogHolder, so showLoadingView and hideLoadingView must
 * be used as a pair. A sticky EventBus subscription replaces the language label whenever a
 * TextHolder event arrives.
 */
package com.evtatra.main.ui.mine

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.viewbinding.ViewBinding
import app.account.BasePresenter
import app.account.RegisterPresenter
import app.ui.ClickListenerHandler
import app.cast.media.KeywordSanitizer
import app.cast.media.TimeFormatter
import app.download.OssDownloader
import app.log.LogUtils
import app.log.ToastUtils
import app.model.ActivityFinishEvent
import app.model.TextHolder
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivitySettingsBinding
import com.evtatra.main.ui.login.LoginActivity
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.utils.music.MusicManager
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import mvp.SettingsView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.jakewharton.rxbinding2.view.RxView
import app.ui3.UserInfo
import app.util3.DialogHolder
import app.util3.ThreadPoolManager
import app.util3.KvStore
import app.view.HeartbeatManager

class SettingsActivity : BaseMVPActivity<ViewBinding, BasePresenter>(), SettingsView {
    /**
     * Set once in onInit from the img folder size plus the downloader cache size. Clearing the
     * cache resets only the text on screen, so this field keeps the old figure.
     */
    var cacheSizeText = "0MB"

    override fun createPresenter(): BasePresenter {
        return RegisterPresenter()
    }

    override fun getViewBinding(): ViewBinding = ActivitySettingsBinding.inflate(layoutInflater)

    override fun showLoadingView() {
        // Skips showing while the activity is finishing, because a dialog shown on a finishing
        // window can fail to attach.
        if (!isFinishing) {

            // The loading dialog lives in a shared holder, so it is built once per screen and reused
            // until hideLoadingView dismisses it and nulls the reference.
            if (DialogHolder.loadingDialog == null || !isOwnContext(DialogHolder.loadingDialog!!.context)) {
                // A held dialog whose context chain never reaches this activity is replaced by one
                // built on this activity.
                DialogHolder.loadingDialog = LoadingDialog.Builder(this).build()
                    .apply { setCancelable(false); setCanceledOnTouchOutside(false) }
            }
            DialogHolder.loadingDialog!!.show()
        }
    }

    /**
     * Follows the chain of baseContext links and returns true when any wrapper in it is this
     * activity. An Activity is itself a ContextWrapper, so a dialog built directly on it matches
     * on the first check. The walk stops with false at the first context that is not a wrapper.
     */
    private fun isOwnContext(context: Context?): Boolean {
        var ctx: Context? = context
        while (ctx is ContextWrapper) {
            if (ctx === this) return true
            ctx = ctx.baseContext
        }
        return false
    }

    override fun hideLoadingView() {
        DialogHolder.loadingDialog?.let { dialog ->
            if (!isDestroyed && dialog.isShowing) {
                // Dismissing is skipped once the activity is destroyed, because its window is gone
                // by then.
                dialog.dismiss()
            }
            // The holder is cleared whenever it held a dialog, destroyed or not.
            DialogHolder.loadingDialog = null
        }
    }

    override fun onInit() {
        super.onInit()
        setTitleView(resources.getString(R.string.mine_account_settings))
        // If no language is stored, the device locale picks the label: for example, language "zh"
        // gives the mine_language_zh string. A stored "English" gives mine_language_en, and any
        // other stored value gives mine_language_zh.
        val currentLanguage: String = when {
            TextUtils.isEmpty(KvStore.getString("KEY_CURRENT_LANGUAGE")) -> {
                if (Locale.getDefault().language == "zh") {
                    resources.getString(R.string.mine_language_zh)
                } else {
                    resources.getString(R.string.mine_language_en)
                }
            }

            KvStore.getString("KEY_CURRENT_LANGUAGE") == "English" -> {
                resources.getString(R.string.mine_language_en)
            }

            else -> {
                resources.getString(R.string.mine_language_zh)
            }
        }
        var languageName = ""
        var languageType = 0
        // This compares a resource string with the literal "English". For example, if
        // mine_language_en resolves to "English", the result is type 1 with "Simplified Chinese"
        // passed on. Every other label gives type 2 with "English".
        when (currentLanguage) {
            "English" -> {
                languageType = 1
                languageName = "Simplified Chinese"
            }

            else -> {
                languageType = 2
                languageName = "English"
            }
        }
        (binding as ActivitySettingsBinding).d.text = currentLanguage
        // throttleFirst keeps the first click and drops the rest for one second, so a quick double
        // tap opens LanguageSelectionActivity only once.
        RxView.clicks((binding as ActivitySettingsBinding).e).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            LanguageSelectionActivity.start(
                this,
                languageType,
                languageName
            )
        }

        (binding as ActivitySettingsBinding).a.setOnClickListener(ClickListenerHandler(this, 23))
        (binding as ActivitySettingsBinding).b.setOnClickListener {
            showToast("该功能暂未开通")
        }

        // Adds the files/img size and the downloader cache size before formatting. The sizes are
        // read on the main thread while the screen is set up.
        val cacheSize = getCacheSize(this)
        val downloader = OssDownloader(this)
        cacheSizeText = TimeFormatter.formatSize((cacheSize + getAllCacheSize(downloader)).toDouble())

        (binding as ActivitySettingsBinding).c.setOnClickListener {
            BottomSheetDialog.Builder(this, height = 220)
                .setTitle(
                    resources.getString(
                        R.string.mine_delete_cache_confirm,
                        cacheSizeText
                    )
                )
                .setTitleTextSize(fs = 10)
                .setTitleTextColor(R.color.color_9)
                .setCancelTextColor(R.color.color_0)
                .setDeleteTextColor(R.color.color_4)
                .setCancel(R.string.cancel, R.drawable.bg_btn_dialog_cancel)
                .setDelete(R.string.mine_delete_cache, R.drawable.bg_btn_dialog_delete)
                .setDfBg(R.drawable.bg_dialog7)
                .setBottomSheetDialogListener(object : BaseBottomSheetDialog.BottomSheetDialogListener {
                    override fun onCancelClick(v: View?) {
                    }

                    override fun onDeleteClick(e: View?) {
                        // This emptiness check measures the activity's cacheDir, while the
                        // deletion below works on files/img and the downloader's directory.
                        if (KeywordSanitizer.computeSize(this@SettingsActivity.cacheDir) == 0L) {
                            showToast("当前缓存为空")
                        } else {
                            // Deleting files runs on a pool thread, so the view update has to be
                            // posted back to the main looper.
                            ThreadPoolManager.getInstance().execute(Runnable {
                                try {
                                    val image =
                                        filesDir.path + File.separator + "img"
                                    val dir = File(image)
                                    if (dir.exists()) {
                                        // listFiles can return null, for example on an I/O error,
                                        // so both null and empty results are skipped.
                                        val files = File(image).listFiles()
                                        if (files != null && files.isNotEmpty()) {
                                            for (file in files) {
                                                file?.let { TimeFormatter.deleteRecursive(it) }
                                            }
                                        }
                                    }
                                    // The downloader is cleared only after the img contents are
                                    // gone. An exception in the img step skips it.
                                    downloader.clearCacheDir(this@SettingsActivity)
                                    // The toast and the label reset run on the main thread one
                                    // second after the deletion ends.
                                    Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                                        override fun run() {
                                            showToast("缓存清除完毕")
                                            (binding as ActivitySettingsBinding).c.text =
                                                resources.getString(
                                                    R.string.mine_delete_cache_confirm,
                                                    "0MB"
                                                )
                                        }

                                        fun getTick(): String {
                                            return "SettingsActivity"
                                        }

                                    }, 1000L)
                                } catch (e: Exception) {
                                    // A failure is only printed, so the user sees no toast and the
                                    // label is not reset.
                                    e.printStackTrace()
                                }
                            })
                        }
                    }
                }).create().show()

        }

        (binding as ActivitySettingsBinding).f.setOnClickListener {
            BottomSheetDialog.Builder(this, height = 140)
                .setTitle(resources.getString(R.string.mine_signed_out_confirm))
                .setTitleTextSize(fs = 10)
                .setTitleTextColor(R.color.color_9)
                .setCancelTextColor(R.color.color_0)
                .setDeleteTextColor(R.color.color_4)
                .setCancel(R.string.cancel, R.drawable.bg_btn_dialog_cancel)
                .setDelete(R.string.mine_signed_out_btn, R.drawable.bg_btn_dialog_delete)
                .setDfBg(R.drawable.bg_dialog7)
                .setBottomSheetDialogListener(object : BaseBottomSheetDialog.BottomSheetDialogListener {
                    override fun onCancelClick(v: View?) {
                    }

                    override fun onDeleteClick(e: View?) {
                        logout()
                        // As RefreshDataConfirm signs out: the heartbeat stops with the session.
                        HeartbeatManager.getInstance().stopHeartbeat()
                    }
                }).create().show()

        }
    }


    /**
     * Only files/img is measured. The cacheDir in the first log line is logged but never added to
     * the size.
     */
    private fun getCacheSize(context: Context): Long {
        LogUtils.logDebugTagged("DataCleanManager", " context.getCacheDir()=" + context.cacheDir)
        val path = File(context.filesDir.path + File.separator + "img")
        var size: Long = 0
        if (path.exists()) {
            size += TimeFormatter.getDirectorySize(path)
        }
        LogUtils.logDebugTagged("DataCleanManager", " cacheSize-->$size")
        return size
    }

    /**
     * Stores the computed size in downloader.cacheSize. If computing it throws, the value the
     * field already held is returned instead.
     */
    private fun getAllCacheSize(downloader: OssDownloader): Long {
        try {
            downloader.cacheSize = KeywordSanitizer.computeSize(downloader.cacheDir)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return downloader.cacheSize
    }

    override fun showToast(msg: String) {
        ToastUtils.showToastOnMainThread(this, msg)

    }

    /**
     * The login screen is started before the user info is cleared and this activity finishes.
     * ActivityFinishEvent is posted after finish(), then music playback is shut down.
     */
    override fun logout() {
        val toast = resources.getString(R.string.mine_signed_out_successfully)
        ToastUtils.showToastOnMainThread(this, toast)
        var intent = Intent()
        intent.setClass(this@SettingsActivity, LoginActivity::class.java)
        startActivity(intent)
        UserInfo.holder.getInstance().clear()
        finish()
        EventBus.getDefault().post(ActivityFinishEvent())

        // Listeners are cleared after release, so no listener hears about playback after sign-out.
        val musicManager = MusicManager.getInstance()
        musicManager.release()
        musicManager.listeners.clear()
        closeMusic()
    }

    /**
     * Being sticky, this receives the most recent TextHolder as soon as the subscriber is
     * registered, as well as any posted later, and always on the main thread. It then overwrites
     * the label that onInit set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLanguageNameEvent(event: TextHolder) {
        LogUtils.debug("***********************onLanguageNameEvent:" + event.text)
        (binding as ActivitySettingsBinding).d.text = event.text
    }

    companion object
}

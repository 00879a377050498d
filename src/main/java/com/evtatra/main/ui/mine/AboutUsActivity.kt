/*
 * Builds the About screen from stored and device data. On init it reads a stored VersionBean to
 * decide whether to show a new-version notice, shows the installed version name, attaches click
 * listeners to several views, and renders the service and policy text with clickable links.
 * buildAboutInfo assembles a multi-line diagnostic summary from manifest meta-data, device values,
 * the user id and Settings2.count, and copyToClipboard puts text on the clipboard. The loading
 * dialog lives in the shared DialogHolder, so showLoadingView and hideLoadingView act on the same
 * dialog slot as other screens that use that holder.
 */
package com.evtatra.main.ui.mine

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContextWrapper
import android.graphics.Color
import android.os.Build
import android.text.method.LinkMovementMethod
import androidx.viewbinding.ViewBinding
import app.account.BasePresenter
import app.account.ProfilePresenter
import app.explore.listener.ClickDispatcher as ActionClickListener
import app.click.ClickHandler
import app.click.ViewClickListener
import app.clicks.ClickDispatcher
import app.config.Settings2
import app.listeners2.CopyClickListener
import app.listeners2.MultiActionClickListener
import com.evtatra.main.R
import com.evtatra.main.base.BaseApplication
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityAboutUsBinding
import com.evtatra.main.request.bean.VersionBean
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.utils.Utils
import app.ui3.UserInfo
import app.util3.DialogHolder
import app.util3.KvStore
import util.MetaDataUtil
import widget.ManifestUtils

class AboutUsActivity : BaseMVPActivity<ViewBinding, BasePresenter>() {
    companion object

    /**
     * Read from KvStore in onInit; it is null when nothing is stored under the key, and the notice
     * text then stays empty.
     */
    var newVersion: VersionBean? = null
    var mode: Int = 0
    var clickCount = 0

    override fun getViewBinding(): ViewBinding = ActivityAboutUsBinding.inflate(layoutInflater)

    override fun createPresenter(): BasePresenter {
        return ProfilePresenter()
    }

    override fun onInit() {
        super.onInit()
        setTitleView(resources.getString(R.string.mine_about_us))
        val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        newVersion = KvStore.getParcelable<VersionBean>("KEY_NEW_VERSION")

        (getBinding() as ActivityAboutUsBinding).newVersionView.text =
            if (newVersion?.hasNewVersion == true)resources.getString(R.string.mine_aboutus_new_version_message) else ""
        // Stays empty if the package lookup throws or versionName is null, so the version view
        // then reads just "V".
        var versionName = ""
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            versionName = packageInfo.versionName ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        (getBinding() as ActivityAboutUsBinding).versionView.text = "V$versionName"
        (getBinding() as ActivityAboutUsBinding).wechatIdView.setOnClickListener(CopyClickListener(this,clipboardManager,4))
        (getBinding() as ActivityAboutUsBinding).emailIdView.setOnClickListener(MultiActionClickListener(this,clipboardManager,2))
        (getBinding() as ActivityAboutUsBinding).newVersionNameView.setOnClickListener(ViewClickListener(this,23))
        (getBinding() as ActivityAboutUsBinding).sdkView.setOnClickListener(ClickDispatcher(this,23))
        (getBinding() as ActivityAboutUsBinding).policyView.apply {
            // LinkMovementMethod makes the link spans in the text respond to taps, and the
            // transparent highlight keeps a tap from painting a colored background.
            highlightColor = Color.TRANSPARENT
            movementMethod = LinkMovementMethod.getInstance()
            text = Utils.privacyText(
                this@AboutUsActivity, " ",
                this@AboutUsActivity.resources.getString(R.string.mine_aboutus_service),
                this@AboutUsActivity.resources.getString(R.string.mine_aboutus_policy), false
            )
        }
        // The app-name listener is attached only when Settings2.count is below 3; at 3 or more
        // this view gets no listener here.
        if (Settings2.count < 3) {
            (getBinding() as ActivityAboutUsBinding).run {
                appNameView.setOnClickListener(ActionClickListener(this@AboutUsActivity,clipboardManager,6))
            }
        }
        (getBinding() as ActivityAboutUsBinding).switchApi.setOnClickListener(ClickHandler(this,20))
    }

    /**
     * Each entry is a label followed by a value, with CR LF breaks between entries and none after
     * the last line.
     */
    fun buildAboutInfo(): String {
        return StringBuilder().apply {
            append("Channel："
                + MetaDataUtil.get(this@AboutUsActivity, "UMENG_CHANNEL"))
            append("\r\n")
            append("ChannelKey："
                + MetaDataUtil.get(this@AboutUsActivity, "UMENG_APPKEY"))
            append("\r\n")
            append("VersionCode："+ ManifestUtils.getVersionCode(this@AboutUsActivity))
            append("\r\n")
            append("DeviceBrand："+Build.MODEL)
            append("\r\n")
            append("userId："
                + UserInfo.getInstance().userId)
            append("\r\n")
            append("osVersion："+Build.VERSION.SDK_INT)
            append("\r\n")
            // Screen size comes from the application context's display metrics and is written as
            // width x height, for example 1080x2400.
            BaseApplication.getAppContext().resources.displayMetrics.apply {
                append("screenResolution："
                    + "${widthPixels}x${heightPixels}")
            }
            append("\r\n")
            append("Api："+ Settings2.count)
            append("\r\n")
            // A count of 1 is reported as qa and 2 as pre; any other value, such as 0 or 3, is
            // reported as online.
            when(Settings2.count){
                1->append("ServerType："+"qa")
                2->append("ServerType："+"pre")
                else->append("ServerType："+"online")
            }
        }.toString()
    }

    fun copyToClipboard(clipboardManager: ClipboardManager, text: String?) {
        val clipData: ClipData = ClipData.newPlainText(null, text)
        clipboardManager.setPrimaryClip(clipData)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the storage_type entry from KvStore every time this activity is destroyed.
        KvStore.remove("storage_type")
    }

    override fun hideLoadingView() {
        val progressDialog = DialogHolder.loadingDialog
        if(progressDialog != null){
            // Dismiss runs only while this activity is not destroyed and the dialog is still
            // showing.
            if(!isDestroyed && progressDialog.isShowing){
                progressDialog.dismiss()
            }
            // The holder is cleared whenever it held a dialog, destroyed or not.
            DialogHolder.loadingDialog = null
        }
    }

    override fun showLoadingView() {
        // Nothing is shown once the activity is finishing.
        if(!isFinishing){
            // Reuses this screen's dialog in the holder; one built by another activity is
            // replaced by one for this screen.
            if(DialogHolder.loadingDialog == null || (DialogHolder.loadingDialog!!.context as ContextWrapper).baseContext !== this){
                DialogHolder.loadingDialog = LoadingDialog.Builder(this)
                    .build()
                    .apply { setCancelable(false); setCanceledOnTouchOutside(false) }
            }
            val progressDialog = DialogHolder.loadingDialog
            progressDialog!!.show()
        }
    }

}

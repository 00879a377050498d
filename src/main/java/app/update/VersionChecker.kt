/*
 * Asks the server whether a newer app version exists and reacts on the calling activity.
 * checkVersion may show a non-cancellable loading dialog, posts the installed versionName with
 * appType "android" through MiscApi.pushVersionUpdate, and handles the VersionBean in a
 * ResultListener. There the dialog is dismissed, the bean is cached in KvStore, and an
 * AppUpdateDialogFragment or an up-to-date toast follows. The dialog lives in DialogHolder and is
 * shared with any other code that uses the holder. BaseApplication.instance.isInitialized serves
 * as the once-only gate for silent update prompts.
 */
package app.update

import android.content.ContextWrapper
import app.http.ApiClient
import app.http.ResultListener
import app.legal.ApiConfigHolder
import app.legal.MiscApi
import app.log.ToastUtils
import app.util3.DialogHolder
import app.util3.KvStore
import com.evtatra.main.R
import com.evtatra.main.base.BaseApplication
import com.evtatra.main.base.BaseBarActivity
import com.evtatra.main.request.bean.VersionBean
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.version.AppUpdateDialogFragment

object VersionChecker {

    /**
     * Silent checks skip the loading dialog and the up-to-date toast, and show the update dialog
     * only before BaseApplication is initialized.
     */
    @JvmStatic
    fun checkVersion(activity: BaseBarActivity, silent: Boolean) {
        // A silent check, or one from a closing activity, gets no dialog, but the request below is
        // still sent in every case.
        if (!silent && !activity.isFinishing) {
            // The loading dialog is shared through DialogHolder and built only when none exists,
            // so repeated checks from the same activity reuse it; one built on another activity is replaced.
            if (DialogHolder.loadingDialog == null || (DialogHolder.loadingDialog!!.context as ContextWrapper).baseContext !== activity) {
                val builder = LoadingDialog.Builder(activity)
                builder.message = ""
                // Neither the back key nor a touch outside closes the dialog, so it goes away only
                // through the result callbacks below.
                DialogHolder.loadingDialog = builder.build().apply { setCancelable(false); setCanceledOnTouchOutside(false) }
            }
            DialogHolder.loadingDialog!!.show()
        }
        val api: ApiClient = ApiConfigHolder.instance2.value
        // Stays empty if the package lookup throws, and is still sent.
        var version = ""
        try {
            version = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val paramsMap = HashMap<String, String>()
        paramsMap["version"] = version
        paramsMap["appType"] = "android"
        val miscApi = api.create(MiscApi::class.java)
        val call = miscApi.pushVersionUpdate(paramsMap)
        val listener: ResultListener<VersionBean> = object : ResultListener<VersionBean> {
            override fun succeed(vBean: VersionBean?) {
                // The dialog is dismissed before any outcome is shown, and the reference is
                // cleared so that the next non-silent check builds a fresh dialog.
                if (!activity.isFinishing && DialogHolder.loadingDialog != null &&
                    DialogHolder.loadingDialog!!.isShowing) {
                    DialogHolder.loadingDialog!!.dismiss()
                    DialogHolder.loadingDialog = null
                }
                if (vBean != null) {
                    // The bean is cached whether or not it reports a new version.
                    KvStore.putParcelable("KEY_NEW_VERSION", vBean)
                    if (vBean.hasNewVersion) {
                        // Setting the flag here means a silent check shows the dialog at most
                        // once, while non-silent checks always show it.
                        if (!silent || !BaseApplication.instance.isInitialized) {
                            BaseApplication.instance.isInitialized = true
                            // The fragment receives the server's version number, release notes and
                            // force flag. UpdateDialogListener gets the bean and the activity so
                            // it can act on the user's choice.
                            val isForce = vBean.versionForce
                            val versionName = vBean.versionNumber
                            val message = vBean.releaseNotes
                            val callback = UpdateDialogListener(vBean, activity)
                            val updateDialog = AppUpdateDialogFragment()
                            updateDialog.versionName = versionName
                            updateDialog.updateMessage = message
                            updateDialog.forceUpdate = isForce
                            updateDialog.updateCallback = callback
                            val manager = activity.supportFragmentManager
                            // The dialog is shown on the activity's support fragment manager under
                            // the tag "updateDialog".
                            updateDialog.show(manager, "updateDialog")
                        }
                    } else if (!silent) {
                        val toast = activity.resources.getString(R.string.update_version_message)
                        ToastUtils.showToastOnMainThread(activity, toast)
                    }
                }
            }

            // Failure only clears the loading dialog: errorMessage is not shown, and KvStore keeps
            // whatever bean an earlier check stored.
            override fun failed(errorMessage: String?) {
                // The shared dialog is released only when it is showing and the activity is alive;
                // otherwise the reference is kept for reuse.
                if (!activity.isFinishing && DialogHolder.loadingDialog != null &&
                    DialogHolder.loadingDialog!!.isShowing) {
                    DialogHolder.loadingDialog!!.dismiss()
                    DialogHolder.loadingDialog = null
                }
            }
        }
        // The call runs asynchronously, and the answer is parsed as VersionBean. Both callbacks
        // capture activity and silent from this invocation.
        api.enqueueWithClassResult(call, listener, VersionBean::class.java)
    }
}

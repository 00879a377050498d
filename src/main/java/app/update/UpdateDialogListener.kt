/*
 * Handles the update dialog's buttons: confirm opens the version's release link in a viewer
 * through an ACTION_VIEW intent, and cancel closes the activity only for a forced update.
 */
package app.update

import android.content.Intent
import android.net.Uri
import app.log.ToastUtils
import app.util.AppUtils
import com.evtatra.main.base.BaseBarActivity
import com.evtatra.main.request.bean.VersionBean
import com.evtatra.main.version.AppUpdateDialogFragment

class UpdateDialogListener(
    @JvmField val versionBean: VersionBean,
    @JvmField val activity: BaseBarActivity
) : AppUpdateDialogFragment.UpdateCallback {

    override fun onConfirm() {
        val releaseDownLink = versionBean.releaseDownLink
        // A null or empty link shows a toast and returns before any intent is built.
        if (releaseDownLink.isNullOrEmpty()) {
            ToastUtils.showToastOnMainThread(activity, "no content")
            return
        }
        val url = if (releaseDownLink.startsWith("http")) {
            releaseDownLink
        } else {
            AppUtils.concat("https://", releaseDownLink)
        }

        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(url)
        activity.startActivity(intent)
    }

    override fun onCancel() {
        if (versionBean.versionForce) activity.finish()
    }
}

/*
 * Result listener for the privacy toggle request made from NodeMorePopup. On success it closes the
 * shared loading dialog if the activity is still running. It then flips the host's publicFlag,
 * where "1" means public and anything else private, updates the toast and label to match, posts a
 * PrivacyChangedEvent carrying the new flag as an Int, and dismisses the host.
 */
package app.explore.popup

import org.greenrobot.eventbus.EventBus
import privacy.PrivacyChangedEvent
import app.http.ResultListener
import app.log.ToastUtils
import app.util3.DialogHolder
import com.evtatra.main.R

class PrivacyToggleCallback(val host: NodeMorePopup) : ResultListener<String> {

    override fun succeed(o: String?) {
        val msg = o as String?

        // 关闭loading
        if (host.activity != null && !host.activity.isFinishing) {
            // The dialog is cleared from DialogHolder only if it was showing, so a hidden dialog
            // stays referenced.
            if (DialogHolder.loadingDialog != null) {
                val dialog = DialogHolder.loadingDialog
                if (dialog!!.isShowing) {
                    dialog.dismiss()
                    DialogHolder.loadingDialog = null
                }
            }
        }

        // 切换公开/私密
        host.publicFlag = if (host.publicFlag == "1") "2" else "1"

        // The text is chosen from the flag after the flip: "2" gives the private strings, "1" the
        // public ones.
        val toastStr = if (host.publicFlag != "1") {
            host.activity.resources.getString(R.string.explore_detlia_setting_private)
        } else {
            host.activity.resources.getString(R.string.explore_detlia_setting_public)
        }
        ToastUtils.showToastOnMainThread(host.activity, toastStr)

        host.binding.privateView.text = if (host.publicFlag != "1") {
            host.activity.resources.getString(R.string.explore_detlia_private)
        } else {
            host.activity.resources.getString(R.string.explore_detlia_public)
        }

        // 发送公开状态变化事件
        EventBus.getDefault().post(
            PrivacyChangedEvent(
                host.publicFlag.toInt()
            )
        )
        host.dismiss()
    }

    /**
     * On failure the flag, label, loading dialog and popup are all left unchanged.
     */
    override fun failed(s: String?) {
        ToastUtils.showToastOnMainThread(host.activity, s)
    }
}

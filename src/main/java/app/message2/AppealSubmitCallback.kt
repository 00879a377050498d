/*
 * Handles the response to submitting an appeal from an AppealDialogFragment. Both paths first
 * dismiss and clear the shared loading dialog while the host activity is not finishing. A failure
 * toasts the message. A success toasts a confirmation, sets the fragment's submitting flag, greys
 * its button, posts the appeal text on the EventBus and dismisses the dialog.
 */
package app.message2

import android.app.Activity
import org.greenrobot.eventbus.EventBus
import app.http.ResultListener
import app.log.ToastUtils
import app.model.IdTitleHolder
import theme.ThemeManager
import app.util3.DialogHolder
import com.evtatra.main.R
import com.evtatra.main.message.AppealDialogFragment
import kotlin.text.trim

class AppealSubmitCallback
(private val fragment: AppealDialogFragment) : ResultListener<String> {

    override fun failed(message: String?) {
        if (fragment.context != null && !(fragment.context as Activity?)!!.isFinishing) {
            if (DialogHolder.loadingDialog != null && DialogHolder.loadingDialog!!.isShowing) {
                DialogHolder.loadingDialog!!.dismiss()
                DialogHolder.loadingDialog = null
            }
        }
        // A null message shows no toast, and the loading dialog has already been handled either
        // way.
        if (message != null) {
            ToastUtils.showToastOnMainThread(fragment.context as Activity, message)
        }
    }

    override fun succeed(obj: String?) {
        val source = obj as String?
        if (fragment.context != null) {
            if (!(fragment.context as Activity?)!!.isFinishing) {
                if (DialogHolder.loadingDialog != null && DialogHolder.loadingDialog!!.isShowing) {
                    DialogHolder.loadingDialog!!.dismiss()
                    DialogHolder.loadingDialog = null
                }
            }
            ToastUtils.showToastOnMainThread(
                fragment.context as Activity,
                fragment.resources.getString(R.string.appeal_submit_successed)
            )
        }
        fragment.submitting = true
        ThemeManager.getInstance().setBackgroundColor(
            fragment.binding!!.submitButton,
            R.color.color_999999
        )
        // Subscribers receive the fragment's position and the trimmed input. For example, position
        // 2 with input " late fee " is posted as 2 and "late fee".
        EventBus.getDefault().post(
            IdTitleHolder(
                fragment.position,
                fragment.binding!!.contentInput.text.toString().trim())
        )

        // Runs last, after the input text has been read for the event.
        fragment.dismiss()


    }
}

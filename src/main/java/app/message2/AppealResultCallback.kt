/*
 * Handles the response that loads an appeal reason into an AppealDialogFragment. Both outcomes
 * close the shared loading dialog in DialogHolder while the host activity is not finishing. A
 * failure then shows its message as a toast, and a success writes the reason into the content
 * input.
 */
package app.message2

import android.app.Activity
import app.http.ResultListener
import app.log.ToastUtils
import app.util3.DialogHolder
import com.evtatra.main.message.AppealDialogFragment
import com.evtatra.main.message.bean.ReasonBean

class AppealResultCallback(private val fragment: AppealDialogFragment) : ResultListener<ReasonBean> {

    override fun failed(message: String?) {
        if (fragment.context != null && !(fragment.context as Activity).isFinishing) {
            if (DialogHolder.loadingDialog != null && DialogHolder.loadingDialog!!
                    .isShowing
            ) {
                DialogHolder.loadingDialog!!.dismiss()
                // Clearing the shared reference keeps later checks from seeing the dismissed
                // dialog.
                DialogHolder.loadingDialog = null
            }
        }
        val activity = fragment.context as Activity?
        if (message != null && activity != null) {
            ToastUtils.showToastOnMainThread(activity, message)
        }
    }

    override fun succeed(obj: ReasonBean?) {
        val data = obj as ReasonBean?

        if (fragment.context != null && !(fragment.context as Activity?)!!.isFinishing) {
            if (DialogHolder.loadingDialog != null && DialogHolder.loadingDialog!!
                    .isShowing
            ) {
                DialogHolder.loadingDialog!!.dismiss()
                DialogHolder.loadingDialog = null
            }
        }
        // A null bean or reason leaves the input empty, because setText treats null as empty text.
        fragment.binding!!.contentInput.setText(data?.reason)

    }
}

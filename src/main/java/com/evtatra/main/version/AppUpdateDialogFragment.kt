/*
 * Shows an app update prompt as a centered dialog that back press and outside touches cannot
 * close. Callers set versionName, updateMessage, forceUpdate and updateCallback before the view is
 * bound. onBindView fills in the text and wires both buttons to the callback, and onStart dims and
 * sizes the window.
 */
package com.evtatra.main.version

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.viewbinding.ViewBinding
import com.evtatra.main.databinding.UpdateDialogLayoutBinding
import com.evtatra.main.widget.BaseDialogFragment

class AppUpdateDialogFragment : BaseDialogFragment<ViewBinding>() {

    var updateCallback: UpdateCallback? = null

    interface UpdateCallback {
        fun onCancel()
        fun onConfirm()
    }

    var versionName: String? = null
    var updateMessage: String? = null
    var forceUpdate: Boolean = false

    public override fun createBinding(): ViewBinding {
        return UpdateDialogLayoutBinding.inflate(layoutInflater)
    }

    override fun onBindView(view: View) {

        (binding!! as UpdateDialogLayoutBinding).run {

            cancelView.setOnClickListener {
                updateCallback?.onCancel()
                dismiss()
            }
            okView.setOnClickListener {
                updateCallback?.onConfirm()
                // With forceUpdate set, the confirm button leaves the dialog open and the cancel
                // button is hidden, so neither button closes it.
                if (!forceUpdate) {
                    dismiss()
                }
            }
            versionName.text = "V${this@AppUpdateDialogFragment.versionName}"
            messageView.text = updateMessage
            if (forceUpdate) {
                cancelView.visibility = View.GONE;
            }

        }


    }

    public override fun onStart() {

        super.onStart()

        // Each window step is null-safe because the dialog or its window may be null at this
        // point.
        val window: Window? = if (dialog == null) null else dialog!!.window
        window?.setDimAmount(0.5f)
        val params = window?.attributes
        params?.gravity = Gravity.CENTER
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = params
        // With both flags off, only the buttons' own dismiss calls close the dialog.
        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    companion object {
        const val CODE_UPDATE_FRAGMENT = 0

    }

}

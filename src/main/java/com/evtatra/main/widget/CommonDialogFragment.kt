/*
 * Shows a title and message with either a cancel/confirm pair or a single confirm button,
 * reporting choices to an optional DialogCallback. The public fields are read once in onBindView,
 * which runs during view creation, so they must be set before show.
 */
package com.evtatra.main.widget

import android.annotation.SuppressLint
import android.view.View
import androidx.viewbinding.ViewBinding
import com.evtatra.main.databinding.DialogLayoutBinding

class CommonDialogFragment : BaseDialogFragment<ViewBinding>() {
    @JvmField var callback: DialogCallback? = null

    @JvmField var title: String? = null
    @JvmField var message: String? = null
    @JvmField var showTwoButtons = true
    @JvmField var cancelText: String? = null
    @JvmField var confirmText: String? = null
    @JvmField
    var cancelable = true

    override fun createBinding(): ViewBinding {
        return DialogLayoutBinding.inflate(layoutInflater)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindView(view: View) {
        (binding!! as DialogLayoutBinding).dialogTitle.text = this.title
        (binding!! as DialogLayoutBinding).message.text = this.message
        // A null or empty label leaves the layout's own button text in place.
        if (!cancelText.isNullOrEmpty()) {
            (binding!! as DialogLayoutBinding).dialogUnchecked.text = cancelText
        }
        if (!confirmText.isNullOrEmpty()) {
            (binding!! as DialogLayoutBinding).dialogChecked.text = confirmText
        }
        (binding!! as DialogLayoutBinding).remark.visibility = View.GONE

        (binding!! as DialogLayoutBinding).dialogChecked.setOnClickListener {
            callback?.onConfirm()
            // In both button handlers the callback runs before dismiss.
            dismiss()
        }
        (binding!! as DialogLayoutBinding).dialogUnchecked.setOnClickListener {
            callback?.onCancel()
            dismiss()
        }
        (binding!! as DialogLayoutBinding).confirm.setOnClickListener {
            // The single confirm button dismisses without calling the callback.
            dismiss()
        }
        (binding!! as DialogLayoutBinding).remark.setOnClickListener {
            // remark is hidden above; a click on it reruns onStart, which reapplies the window
            // size, position and animation.
            onStart()
        }

        if (showTwoButtons) {
            (binding!! as DialogLayoutBinding).dialogChecked.visibility = View.VISIBLE
            (binding!! as DialogLayoutBinding).dialogUnchecked.visibility = View.VISIBLE
            (binding!! as DialogLayoutBinding).confirm.visibility = View.GONE
        } else {
            (binding!! as DialogLayoutBinding).dialogChecked.visibility = View.GONE
            (binding!! as DialogLayoutBinding).dialogUnchecked.visibility = View.GONE
            (binding!! as DialogLayoutBinding).confirm.visibility = View.VISIBLE
        }
        getDialog()?.apply {
            // cancelable governs both cancelling with the back key and cancelling by touching
            // outside; the ?. skips this when no dialog is present.
            setCancelable(cancelable)
            setCanceledOnTouchOutside(cancelable)
        }
    }

    interface DialogCallback {
        fun onConfirm()
        fun onCancel()
    }
}

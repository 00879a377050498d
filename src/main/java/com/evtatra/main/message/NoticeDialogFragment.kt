/*
 * Centred confirm-only dialog that shows titleString and messageString. Callers set these fields
 * and the optional listener before showing it. onStart makes the window wrap its content at the
 * screen centre with the background dimmed by half. It also turns off cancelling by back press and
 * by outside touch, which leaves the confirm button as the way to close it from the UI.
 */
package com.evtatra.main.message

import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.evtatra.main.databinding.NoticeDialogCenterLayoutBinding
import com.evtatra.main.widget.BaseDialogFragment

class NoticeDialogFragment : BaseDialogFragment<NoticeDialogCenterLayoutBinding>() {

    var titleString: String?= null
    var messageString: String ?= null

    /**
     * When this is null, confirm only dismisses the dialog.
     */
    var onConfirmListener: OnConfirmListener ?= null

    fun interface OnConfirmListener {
        fun onConfirm()
    }

    override fun createBinding(): NoticeDialogCenterLayoutBinding {
        return NoticeDialogCenterLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Window attributes are reapplied each time the fragment starts. The null-safe calls skip this
     * work when there is no dialog or window.
     */
    override fun onStart() {
        super.onStart()
        val dialogWindow: Window? = dialog?.window
        dialogWindow?.setDimAmount(0.5f)
        val layoutParams: WindowManager.LayoutParams? = dialogWindow?.attributes
        layoutParams?.let {
            layoutParams.run {
                gravity = Gravity.CENTER
                height = WindowManager.LayoutParams.WRAP_CONTENT
                width = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
        dialogWindow?.setAttributes(layoutParams)
        dialog?.run {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onBindView(view: View) {
        binding!!.confirmView.setOnClickListener {
            // dismiss is called before the callback, so the listener runs while the dialog is
            // already closing.
            dismiss()
            onConfirmListener?.onConfirm()
        }

        // The fields are copied into the views only here, so changing them after binding does not
        // update the dialog.
        binding!!.inputView.setText(messageString)
        binding!!.titleView.setText(titleString)
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}

/*
 * Shows a three-option dialog; each option first dismisses the dialog and then reports the choice
 * to listener, while cancelable decides whether back presses and outside taps close it.
 */
package com.evtatra.main.widget

import android.view.View
import com.evtatra.main.databinding.NewSelectDialogLayoutBinding

/**
 * 新版通用Dialog
 */
class NewSelectDialogFragment: BaseDialogFragment<NewSelectDialogLayoutBinding>() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    interface NewSelectDialogCallback {
        fun onFirstAction()
        fun onSecondAction()
        fun onThirdAction()
    }

    /**
     * May stay null; the dialog then just closes on any option with no callback.
     */
    @JvmField
    var listener: NewSelectDialogCallback? = null
    /**
     * Read only in onBindView, so changing it after that call has no effect on the open dialog.
     */
    @JvmField
    var cancelable = true

    override fun createBinding(): NewSelectDialogLayoutBinding {
        return NewSelectDialogLayoutBinding.inflate(layoutInflater)
    }

    override fun onBindView(view: View) {
        binding!!.firstView.setOnClickListener { onFirstMethodClick() }
        binding!!.secondView.setOnClickListener { onSecondMethodClick() }
        binding!!.thirdView.setOnClickListener { onThirdMethodClick() }

        dialog.let {
            it?.setCancelable(cancelable)
            it?.setCanceledOnTouchOutside(cancelable)
        }
    }

    private fun onFirstMethodClick() {
        // In each of the three handlers the dialog is dismissed before the listener runs.
        dismiss()
        listener?.onFirstAction()
    }

    private fun onSecondMethodClick() {
        dismiss()
        listener?.onSecondAction()
    }

    private fun onThirdMethodClick() {
        dismiss()
        listener?.onThirdAction()
    }

}

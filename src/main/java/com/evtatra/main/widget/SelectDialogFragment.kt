/*
 * Shows a three-option dialog whose second option can be hidden; each option dismisses the dialog
 * before calling listener, and cancelable decides whether back presses and outside taps close it.
 */
package com.evtatra.main.widget

import android.view.View
import com.evtatra.main.databinding.SelectDialogLayoutBinding

/**
 * 通用Dialog
 */
class SelectDialogFragment: BaseDialogFragment<SelectDialogLayoutBinding>() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    interface SelectDialogCallback {
        fun onFirstAction()
        fun onSecondAction()
        fun onThirdAction()
    }

    /**
     * May stay null; the dialog then just closes on any option.
     */
    @JvmField
    var listener: SelectDialogCallback? = null
    @JvmField
    var cancelable = true
    /** When false, the second (camera) option is hidden. */
    @JvmField
    var showCamera = true

    override fun createBinding(): SelectDialogLayoutBinding {
        return SelectDialogLayoutBinding.inflate(layoutInflater)
    }

    override fun onBindView(view: View) {
        binding!!.firstView.setOnClickListener { onFirstMethodClick() }
        binding!!.secondView.setOnClickListener { onSecondMethodClick() }
        binding!!.thirdView.setOnClickListener { onThirdMethodClick() }
        // GONE removes the option from the layout entirely; showCamera and cancelable are read
        // only in this method, so they must be set before it runs.
        if (!showCamera) binding!!.secondView.visibility = View.GONE

        dialog.let {
            it?.setCancelable(cancelable)
            it?.setCanceledOnTouchOutside(cancelable)
        }
    }

    private fun onFirstMethodClick() {
        dismiss()
        listener?.onFirstAction()
    }

    /**
     * Reached only while showCamera is true, since a GONE view receives no clicks.
     */
    private fun onSecondMethodClick() {
        dismiss()
        listener?.onSecondAction()
    }

    private fun onThirdMethodClick() {
        dismiss()
        listener?.onThirdAction()
    }
}

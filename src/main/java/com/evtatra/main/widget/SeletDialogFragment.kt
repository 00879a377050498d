/*
 * Shows a dialog with three clickable views, each forwarding to the matching listener callback.
 * One flag sets both back-press cancelling and cancelling by touching outside.
 */
package com.evtatra.main.widget

import android.view.View
import androidx.viewbinding.ViewBinding
import com.evtatra.main.databinding.SeletDialogLayoutBinding

class SeletDialogFragment : BaseDialogFragment<ViewBinding>() {
    interface SelectDialogListener {
        fun onFirstClick()
        fun onSecondClick()
        fun onThirdClick()
    }

    var listener: SelectDialogListener? = null
    /**
     * Read only in initView, so changing it later does not affect a dialog already set up.
     */
    var dialogCancelable: Boolean = true

    override fun inflateBinding(): ViewBinding {
        val inflate = SeletDialogLayoutBinding.inflate(layoutInflater)
        return inflate
    }

    /**
     * The cast depends on inflateBinding returning a SeletDialogLayoutBinding, since the base
     * class holds it only as ViewBinding.
     */
    override fun initView(view: View) {
        (binding!! as SeletDialogLayoutBinding).firstView.setOnClickListener { listener?.onFirstClick() }
        (binding!! as SeletDialogLayoutBinding).secondView.setOnClickListener { listener?.onSecondClick() }
        (binding!! as SeletDialogLayoutBinding).thirdView.setOnClickListener { listener?.onThirdClick() }
        dialog?.run {
            setCancelable(dialogCancelable)
            setCanceledOnTouchOutside(dialogCancelable)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

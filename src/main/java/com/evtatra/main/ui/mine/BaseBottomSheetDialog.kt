/*
 * A Material bottom sheet that keeps its height in dp and a listener for subclasses. A subclass
 * builds the content, sizes it with heightPx and calls the listener from its buttons.
 */
package com.evtatra.main.ui.mine

import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog as MaterialBottomSheetDialog

/**
 * A bottom sheet of a fixed height in dp, with a title and a delete and a cancel button whose taps
 * go to [BottomSheetDialogListener] before the sheet closes.
 */
open class BaseBottomSheetDialog(context: Context, val height: Int) : MaterialBottomSheetDialog(context) {

    var listener: BottomSheetDialogListener? = null

    /**
     * Both callbacks receive the tapped view. In BottomSheetDialog the sheet has already been
     * dismissed when they run.
     */
    interface BottomSheetDialogListener {
        fun onCancelClick(v: View?)
        fun onDeleteClick(e: View?)
    }

    /** The sheet's height in pixels. */
    protected fun heightPx(): Int = (height * context.resources.displayMetrics.density + 0.5f).toInt()
}

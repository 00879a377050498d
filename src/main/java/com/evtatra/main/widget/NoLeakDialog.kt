/*
 * Reports cancel and dismiss to the owning DialogFragment by calling it directly through a weak
 * reference, and swallows the listeners that a DialogFragment would register.
 */
package com.evtatra.main.widget

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import java.lang.ref.WeakReference

/**
 * A dialog that holds its fragment only weakly: cancel and dismiss listeners are not kept (their
 * messages would hold the fragment after it is gone), and cancel and dismiss are passed to the
 * fragment directly while it is still alive. A dismiss is passed on only while the fragment has a
 * dismiss listener set: the fragment clears it before dismissing the dialog itself, and then calls
 * its own onDismiss once.
 */
class NoLeakDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    /**
     * The owner sets this after creating the dialog; while it is null or cleared, only the base
     * Dialog handles cancel and dismiss.
     */
    var fragmentReference: WeakReference<out DialogFragment>? = null

    private var dismissListened = false

    override fun setOnCancelListener(listener: DialogInterface.OnCancelListener?) {
        super.setOnCancelListener(null)
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        dismissListened = listener != null
        super.setOnDismissListener(null)
    }

    override fun cancel() {
        fragmentReference?.get()?.onCancel(this)
        // super.cancel also dismisses, so the fragment gets onCancel first and then, if a dismiss
        // listener was set, onDismiss.
        super.cancel()
    }

    override fun dismiss() {
        super.dismiss()
        if (dismissListened) fragmentReference?.get()?.onDismiss(this)
    }
}

package com.evtatra.main.widget

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import java.lang.ref.WeakReference

/**
 * A dialog that holds its fragment only weakly: cancel and dismiss listeners are not kept (their
 * messages would hold the fragment after it is gone), and cancel and dismiss are passed to the
 * fragment directly while it is still alive.
 */
class NoLeakDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    var fragmentReference: WeakReference<out DialogFragment>? = null

    override fun setOnCancelListener(listener: DialogInterface.OnCancelListener?) {
        super.setOnCancelListener(null)
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        super.setOnDismissListener(null)
    }

    override fun cancel() {
        fragmentReference?.get()?.onCancel(this)
        super.cancel()
    }

    override fun dismiss() {
        super.dismiss()
        fragmentReference?.get()?.onDismiss(this)
    }
}

/*
 * A singleton of dialog helpers for the friend screens; each helper builds a CommonDialogFragment
 * and shows it on the given activity.
 */
package com.evtatra.main.friends

import androidx.fragment.app.FragmentActivity
import com.evtatra.main.R
import com.evtatra.main.widget.CommonDialogFragment

/**
 * The friend screens' dialogs.
 */
object DialogUtils {

    /**
     * Asks whether to remove the friend called name; onChoice gets 0 on confirm and 1 on cancel.
     */
    fun showRemoveFriendDialog(activity: FragmentActivity, name: String, onChoice: (Int) -> Unit) {
        val dialog = CommonDialogFragment()
        dialog.title = activity.getString(R.string.friend_remove) + " " + name
        dialog.message = activity.getString(R.string.friend_remove_dialog_message)
        dialog.cancelText = activity.getString(R.string.dialog_cancel_text)
        dialog.confirmText = activity.getString(R.string.dialog_confirm_text)
        // With both buttons shown, either callback can fire, so the caller has to handle both 0
        // and 1.
        dialog.showTwoButtons = true
        dialog.callback = object : CommonDialogFragment.DialogCallback {
            override fun onConfirm() = onChoice(0)

            override fun onCancel() = onChoice(1)
        }
        dialog.show(activity.supportFragmentManager, "removeFriend")
    }
}

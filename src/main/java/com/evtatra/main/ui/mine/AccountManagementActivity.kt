package com.evtatra.main.ui.mine

import com.evtatra.main.widget.CommonDialogFragment

/**
 * 账号管理
 */
class AccountManagementActivity {
    /**
     * Callback passed to CommonDialogFragment; it receives the dialog's cancel and confirm
     * actions.
     */
    class CancelDialogCallback : CommonDialogFragment.DialogCallback {
        override fun onCancel() {

        }

        override fun onConfirm() {

        }

    }
}

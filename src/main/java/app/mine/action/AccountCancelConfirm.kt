/*
 * Confirm callback for the account-cancel dialog: it creates and loads a UserInfo singleton if
 * none exists, opens a screen chosen by subjectType, then finishes the calling activity.
 */
package app.mine.action

import app.ui3.UserInfo
import com.evtatra.main.ui.login.MobileOperationActivity
import com.evtatra.main.ui.login.RegisterActivity
import com.evtatra.main.ui.mine.AccountCancelActivity
import com.evtatra.main.widget.CommonDialogFragment

class AccountCancelConfirm(val activity: AccountCancelActivity) : CommonDialogFragment.DialogCallback {
    override fun onConfirm() {
        if(UserInfo.instance == null){
            UserInfo.instance = UserInfo()
            UserInfo.instance!!.load(null)
        }
        // subjectType 1 goes to RegisterActivity with 3; every other value goes to
        // MobileOperationActivity with 5.
        when (UserInfo.instance!!.subjectType) {
            1 ->{
                RegisterActivity.start(activity, 3)
            }
            else -> {
                MobileOperationActivity.start(activity,5)
            }
        }
        activity.finish()
    }

    override fun onCancel() {
    }
}

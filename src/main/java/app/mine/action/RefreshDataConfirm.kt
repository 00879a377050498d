/*
 * On confirm, logs out through the settings activity's presenter, cast to RegisterPresenter, and
 * then stops the heartbeat; cancel does nothing.
 */
package app.mine.action

import app.account.RegisterPresenter
import app.view.HeartbeatManager
import com.evtatra.main.ui.mine.SettingsActivity
import com.evtatra.main.widget.CommonDialogFragment

class RefreshDataConfirm(val settingsActivity: SettingsActivity) : CommonDialogFragment.DialogCallback {

    override fun onConfirm() {
        // A null presenter throws at the !! before the heartbeat is stopped.
        val presenter = settingsActivity.presenter as RegisterPresenter?
        presenter!!.logout()
        HeartbeatManager.getInstance().stopHeartbeat()
    }

    override fun onCancel() {  // 点击取消
    }

}

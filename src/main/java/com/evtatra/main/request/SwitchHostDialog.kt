/*
 * A dialog fragment whose three radio buttons choose the API host, stored as 1, 2 or 3 under
 * "hostApi" in KvStore and copied into Settings2.count. onBindView registers the change listener,
 * records the stored value as originalHost and checks the matching button. Each check change
 * stores the new value. When the chosen host differs from originalHost while a token exists, it
 * clears the token, opens LoginActivity and posts ActivityFinishEvent. Closing the dialog resets
 * HostSwitchHelper.clickCount to 0.
 */
package com.evtatra.main.request

import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.RadioGroup
import androidx.viewbinding.ViewBinding
import com.evtatra.main.databinding.SwitchHostLayoutBinding
import com.evtatra.main.ui.login.LoginActivity
import com.evtatra.main.widget.BaseDialogFragment
import app.config.Settings2
import app.http2.HostSwitchHelper
import app.log.LogUtils
import app.model.ActivityFinishEvent
import org.greenrobot.eventbus.EventBus
import app.ui3.UserInfo
import app.util3.KvStore

class SwitchHostDialog: BaseDialogFragment<ViewBinding>(),RadioGroup.OnCheckedChangeListener {
    private var currentHost:Int = 0
    private var originalHost:Int = 0
    /**
     * Uses the group's currently checked id, not the checkedId argument, to decide which host was
     * chosen.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (group?.checkedRadioButtonId) {
            (binding!! as SwitchHostLayoutBinding).qaButton.id -> {
                currentHost = 1
                KvStore.put("hostApi", 1)
                Settings2.count = 1
            }
            (binding!! as SwitchHostLayoutBinding).preButton.id -> {
                currentHost = 2
                KvStore.put("hostApi", 2)
                Settings2.count = 2
            }
            (binding!! as SwitchHostLayoutBinding).onlineButton.id -> {
                currentHost = 3
                KvStore.put("hostApi", 3)
                Settings2.count = 3
            }
        }
        // Example: stored host 2, user picks onlineButton, so currentHost 3 differs from 2; with a
        // token present the user is logged out and sent to login.
        if (originalHost != currentHost && !TextUtils.isEmpty(UserInfo.instance.token)){
            UserInfo.instance.clearToken()
            group?.context?.let { it.startActivity(Intent(it, LoginActivity::class.java)) }
            EventBus.getDefault().post( ActivityFinishEvent() )
        }
    }

    override fun onBindView(view: View) {
        (binding!! as SwitchHostLayoutBinding).radioGroup.setOnCheckedChangeListener(this)
        // The listener is already registered, so the isChecked calls below fire onCheckedChanged;
        // originalHost is set first so that this programmatic check matches and causes no logout.
        val intValue = KvStore.getInt("hostApi")!!
        intValue.apply {
            originalHost = this
        }
        when (intValue) {
            // An unset host (0) falls back to host 1
            0, 1 -> {
                // An unset stored value counts as originally host 1, so checking qaButton here or
                // choosing it later does not force a logout.
                originalHost = 1
                (binding!! as SwitchHostLayoutBinding).qaButton.isChecked = true
                currentHost = 1
                Settings2.count = 1
            }
            2 -> {
                currentHost = 2
                (binding!! as SwitchHostLayoutBinding).preButton.isChecked = true
                Settings2.count = 2
            }
            3 -> {
                currentHost = 3
                (binding!! as SwitchHostLayoutBinding).onlineButton.isChecked = true
                Settings2.count = 3
            }
        }


    }

    /**
     * Resets the counter held by HostSwitchHelper to 0 each time the dialog closes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dialog.dismiss()
        HostSwitchHelper.clickCount = 0
        LogUtils.log("click count=0")
    }

    override fun createBinding(): ViewBinding {
        return SwitchHostLayoutBinding.inflate(layoutInflater)
    }

    companion object
}

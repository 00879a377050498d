/*
 * Shows the account-and-security settings screen: it sets the title from a string resource and
 * forwards taps on the content layout to a ClickDispatcher.
 */
package com.evtatra.main.ui.mine

import androidx.viewbinding.ViewBinding
import com.evtatra.main.R
import com.evtatra.main.base.BaseActivity
import com.evtatra.main.databinding.ActivityAccountSecurityBinding

/**
 * 账号与安全设置
 */
class AccountSecurityActivity : BaseActivity<ViewBinding>() {
    override fun getViewBinding(): ViewBinding {
        return ActivityAccountSecurityBinding.inflate(layoutInflater)
    }

    override fun onInit() {
        setTitleView(resources.getString(R.string.mine_account_manage_bind_sercurity))
        (binding!! as ActivityAccountSecurityBinding).contentLayout.setOnClickListener(app.clicks.ClickDispatcher(this, 24))

    }

    companion object {
        const val initialState = 0
    }
}

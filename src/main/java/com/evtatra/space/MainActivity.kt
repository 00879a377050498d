package com.evtatra.space

import android.content.Intent
import android.os.Bundle
import app.launch.AppLauncher
import app.ui3.UserInfo
import app.util3.KvStore
import com.evtatra.main.base.BaseActivity
import com.evtatra.main.ui.login.LoginActivity
import com.evtatra.space.databinding.ActivityMainBinding

/**
 * Main screen; its content comes from the view binding returned to BaseActivity.
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {
    override fun getViewBinding(): ActivityMainBinding {
        // The binding is inflated with no parent, and BaseActivity is left to attach the root
        // view.
        return ActivityMainBinding.inflate(layoutInflater, null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first-run guide comes first until it has been left once (its way out stores
        // key_new_guide_already); after that a signed-in user goes where AppLauncher sends them
        // and anyone else to login.
        val next = when {
            KvStore.getBoolean("key_new_guide_already") != true -> Intent(this, NewGuideActivity::class.java)
            UserInfo.getInstance().isLoggedIn() -> AppLauncher(this).buildIntent()
            else -> Intent(this, LoginActivity::class.java)
        }
        startActivity(next)
        finish()
    }
}

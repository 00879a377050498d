package com.evtatra.space

import android.os.Bundle
import com.evtatra.main.base.BaseActivity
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
    }
}

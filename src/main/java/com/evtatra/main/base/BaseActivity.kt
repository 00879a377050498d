package com.evtatra.main.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding

/**
 * A bar screen whose content is the view binding that the subclass returns; onInit runs once the
 * content is attached.
 */
abstract class BaseActivity<VB : ViewBinding> : BaseBarActivity() {

    var binding: VB? = null

    abstract fun getViewBinding(): VB

    open fun onInit() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getViewBinding()
        setContentView(binding!!.root)
        onInit()
    }
}

/*
 * Screen on BaseMVPActivity that inflates GuideSelectLayoutBinding, pairs it with a plain
 * BasePresenter and answers true to every back-press check.
 */
package com.evtatra.main.guide

import androidx.viewbinding.ViewBinding
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.GuideSelectLayoutBinding
import app.account.BasePresenter

class SelectActivity : BaseMVPActivity<ViewBinding, BasePresenter>() {
    override fun createPresenter(): BasePresenter {
        return BasePresenter()
    }

    override fun getViewBinding(): ViewBinding {
        return GuideSelectLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Always returns true, for every back press, to BaseMVPActivity's interception hook.
     */
    override fun onInterceptBack(): Boolean {
        return true
    }


    override fun showLoadingView() {
    }

    override fun hideLoadingView() {

    }


}

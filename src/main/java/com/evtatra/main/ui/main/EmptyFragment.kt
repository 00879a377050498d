/*
 * A placeholder fragment that inflates the explore layout and creates a LoginPresenter but does
 * nothing else. View setup, first-visibility handling and both loading hooks are empty, so it
 * shows the layout exactly as inflated.
 */
package com.evtatra.main.ui.main

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.databinding.FragmentExploreBinding

import app.account.LoginPresenter

class EmptyFragment : BaseMVPFragment<Any?, LoginPresenter?>() {
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return FragmentExploreBinding.inflate(inflater, parent, false)
    }

    override fun createPresenter(): LoginPresenter? {
        return LoginPresenter()
    }

    override fun initViews() {
    }

    override fun onFirstVisible() {
    }

    override fun hideLoadingView() {
    }

    override fun showLoadingView() {
    }
}

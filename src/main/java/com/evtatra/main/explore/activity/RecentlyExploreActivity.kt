/*
 * Hosts one ExploreFragment in recently_container under a title; the screen sends no requests of
 * its own, and its presenter is a plain BasePresenter.
 */
package com.evtatra.main.explore.activity

import android.view.LayoutInflater
import app.account.BasePresenter
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityRecentlyExploreBinding
import com.evtatra.main.ui.main.ExploreFragment

/**
 * The nodes the user explored last, opened from the explore-more list; the list itself is an
 * ExploreFragment under the bar's title.
 */
class RecentlyExploreActivity : BaseMVPActivity<ActivityRecentlyExploreBinding, BasePresenter>() {

    override fun getViewBinding(): ActivityRecentlyExploreBinding {
        return ActivityRecentlyExploreBinding.inflate(LayoutInflater.from(this))
    }

    override fun createPresenter(): BasePresenter {
        return BasePresenter()
    }

    override fun onInit() {
        setTitleView(getString(R.string.recently_explore_title))
        // A recreated screen keeps the fragment the system restored.
        if (supportFragmentManager.findFragmentById(R.id.recently_container) == null) {
            // commit runs asynchronously, so the fragment appears after onInit returns.
            supportFragmentManager.beginTransaction()
                .add(R.id.recently_container, ExploreFragment())
                .commit()
        }
    }
}

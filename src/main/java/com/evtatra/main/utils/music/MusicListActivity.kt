/*
 * Hosts the music list screen on the shared MVP activity base by inflating
 * ActivityMusicListBinding as its view, pairing it with a ContactPresenter and leaving the
 * loading-view callbacks empty.
 */
package com.evtatra.main.utils.music

import androidx.viewbinding.ViewBinding
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityMusicListBinding
import app.account.BasePresenter
import app.account.ContactPresenter

class MusicListActivity : BaseMVPActivity<ViewBinding, BasePresenter>() {


    override fun getViewBinding(): ViewBinding {

        ActivityMusicListBinding.inflate(layoutInflater).run {


            return this
        }

    }

    override fun createPresenter(): BasePresenter {
        return ContactPresenter()

    }

    override fun showLoadingView() {
    }

    override fun hideLoadingView() {
    }


}

/*
 * Hosts a single TraceFragment under a title from trace_title. The TraceView callbacks have empty
 * bodies, so this screen's content comes from the fragment. Back presses are intercepted: if the
 * fragment reports isLoading, MomentActivity is opened at position 0 with fromGuide false. In
 * every case the fragment's activity is finished.
 */
package com.evtatra.main.trace

import android.content.Intent
import androidx.viewbinding.ViewBinding
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityTraceBinding
import com.evtatra.main.request.bean.LatestNodelinkBean
import com.evtatra.main.request.bean.TraceListBean
import com.evtatra.main.ui.moment.MomentActivity
import mvp.TraceView
import app.account.BasePresenter
import app.account.ContactPresenter

class TraceActivity : BaseMVPActivity<ViewBinding, BasePresenter>(), TraceView {

    companion object {

    }

    override fun createPresenter(): BasePresenter {
        return ContactPresenter()
    }

    override fun getIntentExtra() {
        super.getIntentExtra()
    }

    override fun onInit() {
        super.onInit()
        val title = resources.getString(R.string.trace_title)
        setTitleView(title)
        // replace() swaps out any fragment already in the container. commitAllowingStateLoss lets
        // the commit go through even after the state has been saved.
        supportFragmentManager.beginTransaction()
            .replace((getBinding() as ActivityTraceBinding).container.id, TraceFragment.newInstance())
            .commitAllowingStateLoss()
    }

    override fun onInterceptBack(): Boolean {
        // This assumes the fragment added in onInit is first in the list; any other fragment there
        // makes the cast throw.
        val fragment = supportFragmentManager.fragments[0] as TraceFragment
        if (fragment.isLoading) {
            fragment.activity?.run {
                val intent = Intent(this, MomentActivity::class.java)
                intent.putExtra("position", 0)
                intent.putExtra("fromGuide", false)
                this.startActivity(intent)
            }

        }
        // If the fragment is detached, activity is null, so neither the moment screen nor finish()
        // runs.
        fragment.activity?.finish()
        // Returning true means the default back handling does not run.
        return true
    }

    override fun getViewBinding(): ViewBinding {
        return ActivityTraceBinding.inflate(layoutInflater)
    }

    override fun showLoadingView() {

    }

    override fun hideLoadingView() {

    }

    override fun showTraceList(traceBean: TraceListBean) {

    }

    override fun showEmpty() {

    }

    override fun showError(msg: String) {

    }

    override fun showTags(any: List<LatestNodelinkBean.Tag>) {

    }

}

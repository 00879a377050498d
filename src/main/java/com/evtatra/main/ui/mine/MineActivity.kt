package com.evtatra.main.ui.mine

import android.view.View
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityTraceBinding
import com.evtatra.main.message.bean.MessageMarkBean
import com.evtatra.main.request.bean.LatestNodelinkBean
import com.evtatra.main.request.bean.TraceListBean
import com.evtatra.main.ui.main.MineFragment
import mvp.TraceView
import app.account.BasePresenter
import app.account.ContactPresenter

class MineActivity : BaseMVPActivity<ActivityTraceBinding, BasePresenter>(), TraceView {

    companion object {

    }

    var fragment: MineFragment? = null

    override fun getIntentExtra() {
        super.getIntentExtra()

    }

    override fun checkUnreadView(hasUnread: Boolean) {
        super.checkUnreadView(hasUnread)
        if (hasUnread) {
            fragment?.reddot?.visibility = View.VISIBLE
        } else {
            fragment?.reddot?.visibility = View.GONE
        }
    }

    override fun checkMessageUnreadView(messageMark: MessageMarkBean?) {
        super.checkMessageUnreadView(messageMark)
        if (messageMark != null) {
            if (messageMark.interactiveMark > 0 || messageMark.detailMark > 0) {
                fragment?.noticeReddot?.visibility = View.VISIBLE
            } else {
                fragment?.noticeReddot?.visibility = View.GONE
            }
        } else {
            fragment?.noticeReddot?.visibility = View.GONE
        }
    }

    override fun onInit() {
        super.onInit()
        fragment = MineFragment()
        supportFragmentManager.beginTransaction()
            .replace(getBinding()!!.container.id, fragment!!).commitAllowingStateLoss()
    }

    override fun onMessage(msg: String) {
    }

    override fun onTraceLoaded(traceBean: TraceListBean) {

    }

    override fun createPresenter(): BasePresenter {
        return ContactPresenter()
    }

    override fun showLoadingView() {
    }

    override fun hideLoadingView() {
    }

    override fun getViewBinding(): ActivityTraceBinding = ActivityTraceBinding.inflate(
        layoutInflater
    )

    override fun onTagsLoaded(tags: List<LatestNodelinkBean.Tag>) {

    }

    override fun onEmptyData() {
    }
}

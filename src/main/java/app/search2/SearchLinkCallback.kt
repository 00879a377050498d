/*
 * Handles the reply to a node-link request from the search page: on success it confirms with a
 * toast, opens a dialog describing the new link marked as owned by the user, and posts a
 * ValueHolder(2) event; on failure it toasts the message.
 */
package app.search2

import org.greenrobot.eventbus.EventBus
import app.http.ResultListener
import com.evtatra.main.R
import com.evtatra.main.explore.activity.LinkDescribeDialog
import com.evtatra.main.explore.request.LinkDetailBean
import com.evtatra.main.explore.request.NodeEditDetailsBean
import com.evtatra.main.search.SearchActivity
import app.model.ValueHolder
import app.log.ToastUtils

/**
 * Link result callback for search page.
 */
class SearchLinkCallback(private val activity: SearchActivity) : ResultListener<NodeEditDetailsBean> {
    override fun succeed(response: NodeEditDetailsBean?) {
        // The cast needs a non-null response; a null success body throws here, so no toast, dialog
        // or event follows.
        val nodeEditDetailsBean = response as NodeEditDetailsBean
        ToastUtils.showToastOnMainThread(activity, activity.getString(R.string.explore_detlia_bind))
        val linkDetailBean = LinkDetailBean().apply {
            id = nodeEditDetailsBean.linkId
            linkType = nodeEditDetailsBean.refType
            isOwn = true
        }
        LinkDescribeDialog(activity, linkDetailBean).show(activity.supportFragmentManager, "tvAssociateWith")
        EventBus.getDefault().post(ValueHolder(2))
    }

    override fun failed(message: String) {
        ToastUtils.showToastOnMainThread(activity, message)
    }
}

/*
 * Confirming the dialog asks the server to create a node named by the current search text and link
 * it to the page's excluded node, and the nested callback reports the outcome. On success it shows
 * a toast, opens a dialog describing the new link and posts a ValueHolder(2) event on the default
 * EventBus; on failure it shows the server's message.
 */
package app.search2

import org.greenrobot.eventbus.EventBus
import app.http.ResultListener
import app.explore.node.ExploreApi
import com.evtatra.main.R
import com.evtatra.main.explore.activity.LinkDescribeDialog
import com.evtatra.main.explore.request.LinkDetailBean
import com.evtatra.main.request.bean.QuickCreateNodeBean
import com.evtatra.main.search.SearchActivity
import com.evtatra.main.widget.CommonDialogFragment
import app.model.ValueHolder
import app.log.ToastUtils

/**
 * Dialog callback for creating a new node from search.
 */
class CreateNodeDialogListener(private val activity: SearchActivity) : CommonDialogFragment.DialogCallback {
    override fun onConfirm() {
        // The search box text is read at confirm time, so whatever is typed when the user confirms
        // becomes the node name.
        ExploreApi.instance.saveNodeAndLink(
            activity.excludeNodeId,
            activity.binding!!.search.text.toString(),
            CreateNodeCallback(activity)
        )
    }

    override fun onCancel() {}

    class CreateNodeCallback(private val activity: SearchActivity) : ResultListener<QuickCreateNodeBean> {
        override fun succeed(response: QuickCreateNodeBean?) {
            val t = response as QuickCreateNodeBean?
            ToastUtils.showToastOnMainThread(activity, activity.resources.getString(R.string.search_create_andd_connect_success_message))
            // The success toast is shown even for a null response, but the link dialog and event
            // follow only when there is a body to take the link id and type from.
            if (t != null) {
                val linkDetailBean = LinkDetailBean().apply {
                    id = t.linkId
                    linkType = t.refType
                    isOwn = true
                }
                LinkDescribeDialog(activity, linkDetailBean).show(activity.supportFragmentManager, "tvAssociateWith")
                EventBus.getDefault().post(ValueHolder(2))
            }
        }

        override fun failed(s: String?) {
            // A null failure message is dropped without any toast.
            if (s != null) {
                ToastUtils.showToastOnMainThread(activity, s)
            }
        }
    }
}

/*
 * Bridges the presenter's resource request to its view. Each reply reads viewRef again and checks
 * the view against CommentActionListener, so a view of any other type is skipped. Success passes
 * the resources on, with a null result forwarded as it is, and failure passes the code and
 * message.
 */
package app.home.explore

import app.http.ResultCallbackWithData
import com.evtatra.main.explore.request.ResourcesBean
import explore.host.CommentActionListener

/**
 * Hands the node's resources to the presenter's view; results arriving after the view is gone
 * are dropped.
 */
class LoadNodeCallback(val presenter: ExploreApi) : ResultCallbackWithData<ResourcesBean> {
    override fun succeed(result: ResourcesBean?) {
        val view = presenter.viewRef?.get()
        if (view is CommentActionListener) {
            // The whole list comes in one page, so there is no last item to page on from.
            view.requestResourcesPage(result, "")
        }
    }

    override fun onFailure(code: Int, msg: String?, data: ResourcesBean?) {
        val view = presenter.viewRef?.get()
        if (view is CommentActionListener) {
            view.requestError(code, msg)
        }
    }
}

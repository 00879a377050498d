package presenter

import api.ApiService
import app.account.BasePresenter
import app.explore.node.ExploreApi
import app.http.ResultListener
import app.log.ToastUtils
import android.app.Activity
import com.evtatra.main.explore.request.HomeExploreDetailsBean
import contract.ExploreDetailsView

/**
 * Presenter of the node graph screen: loads the node's details (node/detail) and hands them to the
 * attached ExploreDetailsView.
 */
class ExploreDetailsPresenter : BasePresenter() {

    /**
     * Loads the details at start-up and on a refresh; the screen shows its own loading dialog.
     */
    fun requestDetails(nodeId: String?) {
        load(nodeId, false)
    }

    /**
     * Reloads the details behind the view's loading view, e.g. when a new node is being added.
     */
    fun loadNodeDetails(nodeId: String?) {
        load(nodeId, true)
    }

    private fun load(nodeId: String?, loading: Boolean) {
        if (nodeId == null) return
        if (loading) getView()?.showLoadingView()
        val client = ExploreApi.instance
        client.enqueueWithClassResult(
            client.create(ApiService::class.java).getNodeDetail(hashMapOf("nodeId" to nodeId)),
            object : ResultListener<HomeExploreDetailsBean> {
                override fun succeed(data: HomeExploreDetailsBean?) {
                    val view = getView() as ExploreDetailsView? ?: return
                    if (loading) view.hideLoadingView()
                    view.requestDetalis(data)
                }

                // The view still gets a null bean, so it closes its loading dialog.
                override fun failed(message: String?) {
                    val view = getView() as ExploreDetailsView? ?: return
                    if (loading) view.hideLoadingView()
                    view.requestDetalis(null)
                    if (view is Activity && message != null) {
                        ToastUtils.showToastOnMainThread(view, message)
                    }
                }
            },
            HomeExploreDetailsBean::class.java
        )
    }
}

/*
 * Sends one node-detail request through ExploreApi and hands the parsed bean, or null on failure,
 * to the attached view. loadNodeDetails is only another name for the same request. The view is
 * looked up when the result arrives, so a view that is null at that time receives nothing.
 */
package presenter

import api.ApiService
import app.account.BasePresenter
import app.explore.node.ExploreApi
import app.http.ResultCallbackWithData
import com.evtatra.main.explore.request.HomeExploreDetailsBean
import contract.ExploreDetailsView

/**
 * Presenter of the explore details screen: loads one node's details for its ExploreDetailsView.
 */
class ExploreDetailsPresenter : BasePresenter() {

    fun requestDetails(nodeId: String?) {
        // Nothing is sent without a node to ask for.
        if (nodeId == null) return
        // ExploreApi.instance both builds the service and queues the call.
        val client = ExploreApi.instance
        val params = HashMap<String, String>()
        // The request map holds a single key, nodeId.
        params["nodeId"] = nodeId
        // enqueueWithResult takes the call, the callback and the bean class that names the result
        // type.
        client.enqueueWithResult(
            client.create(ApiService::class.java).getNodeDetail(params),
            object : ResultCallbackWithData<HomeExploreDetailsBean> {
                // The data may be null even on success and is passed on unchanged.
                override fun succeed(data: HomeExploreDetailsBean?) {
                    (getView() as ExploreDetailsView?)?.requestDetalis(data)
                }

                /**
                 * A failed load hands the view null, which only closes its loading dialog.
                 */
                override fun onFailure(code: Int, msg: String?, data: HomeExploreDetailsBean?) {
                    (getView() as ExploreDetailsView?)?.requestDetalis(null)
                }
            },
            HomeExploreDetailsBean::class.java
        )
    }

    /**
     * Reloads the details, as after leaving the link selection mode.
     */
    fun loadNodeDetails(nodeId: String?) = requestDetails(nodeId)
}

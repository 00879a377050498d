/*
 * Sends a multi-search request to the instant search API and routes the answer back to the
 * attached view. loadMultiSearch does nothing when no view is attached. Otherwise it shows the
 * loading view, packs its arguments into a JSON request body and enqueues the call with a
 * MultiSearchCallback wrapping SearchLoadListener. On either result or failure, the listener hides
 * the loading view and then passes on the MultiSearchBean or the error text.
 */
package app.search4

import app.account.BasePresenter
import app.callback2.ResponseCallback
import app.http.ApiClient
import app.legal.InstantSearchApi
import search.SearchView
import app.search.callback.MultiSearchCallback
import cast.internal.AppUtils
import com.alibaba.fastjson.JSON
import com.evtatra.main.request.bean.MultiSearchBean
import java.util.HashMap
import mvp.LoadingView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class MultiSearchPresenter : BasePresenter() {
    private val http = AppUtils()
    fun loadMultiSearch(
        spaceId: String,
        search: String?,
        indexEnum: Int,
        accessType: Int,
        sessionId: String,
        rowNumber: Int,
        again: Boolean
    ) {
        val view = getView()
        if (view != null) {
            view.showLoadingView()
            val callback = MultiSearchCallback(SearchLoadListener(view))
            val client = app.legal.ApiConfigSingleton.instance
            val api = client.create(InstantSearchApi::class.java)
            val params = HashMap<String, Any>()
            params["indexEnum"] = indexEnum
            params["rowNumber"] = rowNumber
            params["again"] = again
            params["sessionId"] = sessionId
            params["spaceId"] = spaceId
            params["accessType"] = accessType
            // A null search term is left out of the JSON body, not sent as null.
            if (search != null) {
                params["search"] = search
            }
            val json = JSON.toJSONString(params)
            client.enqueueWithResult(
                api.getIndexV2(json.toRequestBody("application/json;charset=UTF-8".toMediaType())),
                callback,
                MultiSearchBean::class.java
            )
        }
    }

    /**
     * The view is cast to SearchView in both callbacks, so the attached view must implement it or
     * a ClassCastException follows.
     */
    private class SearchLoadListener(private val loadingView: LoadingView) :
        ResponseCallback {
        override fun onResult(any: Any) {
            loadingView.hideLoadingView()
            (loadingView as SearchView).onSearchResult(any as MultiSearchBean)
        }

        override fun onFailure(error: String) {
            loadingView.hideLoadingView()
            (loadingView as SearchView).showError(error)
        }
    }
}

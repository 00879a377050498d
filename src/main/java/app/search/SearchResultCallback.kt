/*
 * Takes the outcome of one search request for a keyword and passes it back through
 * SearchPopupController.submitSearch.
 */
package app.search

import android.app.Activity
import app.http.ResultCallbackWithData
import app.log.LogUtils
import app.log.ToastUtils
import com.evtatra.main.request.bean.SearchBean

class SearchResultCallback(val owner: SearchPopupController, val keyword: String) : ResultCallbackWithData<List<SearchBean>?> {
    override fun succeed(result: List<SearchBean>?) {
        val beanList = result
        owner.searchResults = ArrayList()
        // A null result is stored as an empty list, so the no-results text is shown.
        owner.searchResults = (beanList ?: ArrayList()) as MutableList<SearchBean>
        SearchPopupController.submitSearch(owner, keyword)
    }

    override fun onFailure(code: Int, msg: String?, data: List<SearchBean>?) {
        LogUtils.d("searchNode failed:$msg")
        // With a null message, nothing is toasted or resubmitted, and searchResults keeps its
        // earlier value.
        if (msg != null) {
            ToastUtils.showToastOnMainThread(owner.context as Activity, msg)
            SearchPopupController.submitSearch(owner, keyword)
        }
    }
}

/*
 * Handles a search request's result for `SearchActivity`. Both paths first dismiss the shared
 * loading dialog if the activity is not finishing. A failure shows the message and an error state.
 * A success either loads the page into the adapter and advances paging or shows the empty state,
 * and for `searchType` 0 or 2 it records the keyword.
 */
package app.search2

import android.view.View
import app.http.ResultCallbackWithData
import app.log.ToastUtils
import app.util3.DialogHolder
import com.evtatra.main.request.bean.SearchBean
import com.evtatra.main.request.bean.SearchFullBean
import com.evtatra.main.search.SearchActivity

/**
 * A `mode` of 1 appends the page to the adapter and any other value replaces its items. A
 * successful result needs a non-null `keyword` because it is read with `!!`.
 */
class SearchResultCallback(val activity: SearchActivity, val mode: Int,
                           val keyword: String?) : ResultCallbackWithData<SearchFullBean?> {

    override fun onFailure(code: Int, message: String?, bean: SearchFullBean?) {
        if (!activity.isFinishing
            && DialogHolder.loadingDialog != null
            && DialogHolder.loadingDialog!!.isShowing) {
            DialogHolder.loadingDialog!!.dismiss()
            // Clearing the shared reference stops later checks from finding this dismissed dialog.
            DialogHolder.loadingDialog = null
        }
        if (message != null) {
            ToastUtils.showToastOnMainThread(activity, message)
        }
        SearchActivity.showErrorState(activity, code)
    }

    override fun succeed(bean: SearchFullBean?) {
        if (!activity.isFinishing
            && DialogHolder.loadingDialog != null
            && DialogHolder.loadingDialog!!.isShowing) {
            DialogHolder.loadingDialog!!.dismiss()
            DialogHolder.loadingDialog = null
        }
        val list = ArrayList<SearchBean>()
        if (bean != null) {
            // an empty result only counts as "no content" on the first page
            if (bean.data == null || !bean.data!!.isEmpty() || activity.pageNum != 1) {
                val beanList = bean.data as MutableList<SearchBean?>? ?: ArrayList()
                activity.binding!!.searchRv.visibility = View.VISIBLE
                activity.binding!!.historyLayout.visibility = View.GONE
                activity.binding!!.historyLayout.visibility = View.GONE
                if (mode == 1) {
                    activity.searchAdapter!!.addItems(beanList)
                } else {
                    activity.searchAdapter!!.setItems(beanList)
                }
                activity.searchAdapter!!.setKeyword(keyword!!)
                if (activity.searchAdapter!!.itemCount <= bean.total
                    && activity.pageNum > 1) {
                    // Scrolls the list 100 pixels further, only when a page after the first has
                    // just been loaded.
                    activity.binding!!.searchRv.smoothScrollBy(0, 100)
                }
                // For example, with total 45 and 20 items loaded, `pageNum` moves to 2. Once all
                // 45 are loaded it stops growing and `isTraceList` becomes true.
                if (activity.searchAdapter!!.itemCount < bean.total) {
                    activity.pageNum = activity.pageNum + 1
                }
                activity.isTraceList = activity.searchAdapter!!.itemCount >= bean.total
            } else {
                SearchActivity.showNoContent(activity, list)
            }
        } else {
            SearchActivity.showNoContent(activity, list)
        }
        if (activity.searchType == 0
            || activity.searchType == 2) {
            activity.binding!!.tagFlowLayout.addKeyword(keyword!!)
            SearchActivity.saveRecentlyRecord(activity)
        }
    }
}

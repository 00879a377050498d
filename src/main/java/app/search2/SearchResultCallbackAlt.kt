/*
 * Follows the same success and failure steps as `SearchResultCallback` using safe calls. The
 * request type here is the non-null `SearchFullBean`, but `succeed` still accepts and handles a
 * null bean.
 */
package app.search2

import android.view.View
import app.http.ResultCallbackWithData
import app.log.ToastUtils
import app.util3.DialogHolder
import com.evtatra.main.request.bean.SearchBean
import com.evtatra.main.request.bean.SearchFullBean
import com.evtatra.main.search.SearchActivity

class SearchResultCallbackAlt(private val activity: SearchActivity,
                              private val mode: Int,
                              private val keyword: String?) : ResultCallbackWithData<SearchFullBean> {

    override fun onFailure(code: Int, message: String?, bean: SearchFullBean?) {
        if (!activity.isFinishing) {
            // The shared reference is cleared only when the dialog was showing, so a hidden dialog
            // stays in the holder.
            DialogHolder.loadingDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                    DialogHolder.loadingDialog = null
                }
            }
        }
        message?.let { ToastUtils.showToastOnMainThread(activity, it) }
        SearchActivity.showErrorState(activity, code)
    }

    override fun succeed(bean: SearchFullBean?) {
        if (!activity.isFinishing) {
            DialogHolder.loadingDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                    DialogHolder.loadingDialog = null
                }
            }
        }
        val list = ArrayList<SearchBean>()
        bean?.let {
            // an empty result only counts as "no content" on the first page
            if ((it.data == null || it.data!!.isEmpty()) && activity.pageNum == 1) {
                SearchActivity.showNoContent(activity, list)
            } else {
                // Null data past the first page is loaded as an empty list, so `addItems` with
                // `mode` 1 leaves the adapter unchanged.
                val beanList = it.data ?: ArrayList<SearchBean>()
                activity.binding!!.searchRv.visibility = View.VISIBLE
                activity.binding!!.historyLayout.visibility = View.GONE
                activity.binding!!.historyLayout.visibility = View.GONE
                if (mode == 1) {
                    activity.searchAdapter!!.addItems(beanList)
                } else {
                    activity.searchAdapter!!.setItems(beanList)
                }
                activity.searchAdapter!!.setKeyword(keyword!!)
                if (activity.searchAdapter!!.itemCount <= it.total && activity.pageNum > 1) {
                    activity.binding!!.searchRv.smoothScrollBy(0, 100)
                }
                if (activity.searchAdapter!!.itemCount < it.total) {
                    // For example, total 30 with 30 items loaded leaves `pageNum` alone and sets
                    // `isTraceList` to true, because 30 is not less than 30.
                    activity.pageNum += 1
                }
                activity.isTraceList = activity.searchAdapter!!.itemCount >= it.total
            }
        } ?: SearchActivity.showNoContent(activity, list)

        // The keyword is recorded after both success outcomes, including no content, and `keyword`
        // must be non-null here.
        if (activity.searchType == 0 || activity.searchType == 2) {
            activity.binding!!.tagFlowLayout.addKeyword(keyword!!)
            SearchActivity.saveRecentlyRecord(activity)
        }
    }
}

/*
 * Routes a tapped search result by the page's search type.
 */
package app.search2

import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.request.bean.SearchBean
import com.evtatra.main.search.SearchActivity
import com.evtatra.main.adapter.SearchAdapter

/**
 * Click listener for search results.
 */
class SearchResultClickListener(private val activity: SearchActivity) : SearchAdapter.OnItemClickListener {
    override fun onItemClick(pos: Int, bean: SearchBean) {
        // Type 1 asks for confirmation before linking the result; type 0 and every other type open
        // the node details page for the result's id.
        when (activity.searchType) {
            0 -> {
                NewNodeDetailsActivity.launch(activity, bean.id)
            }

            1 -> {
                SearchActivity.showConfirmDialog(activity, bean)
            }

            else -> {
                NewNodeDetailsActivity.launch(activity, bean.id)
            }
        }
    }
}

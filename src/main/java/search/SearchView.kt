/*
 * Callback contract for a search screen, which receives multi-search results or an error message.
 */
package search

import mvp.LoadingView
import com.evtatra.main.request.bean.MultiSearchBean

interface SearchView : LoadingView {
    fun onSearchResult (result: MultiSearchBean)
    fun showError(msg: String)
}

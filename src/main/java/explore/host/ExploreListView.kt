/*
 * A view contract that a presenter drives with either an explore list or an error message.
 */
package explore.host

import com.evtatra.main.explore.request.ExploreList
import mvp.LoadingView

interface ExploreListView : LoadingView {
    fun showExploreList(exploreList: ExploreList)
    fun showError(error: String)//显示错误信息
}

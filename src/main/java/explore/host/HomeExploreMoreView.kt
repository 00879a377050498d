/*
 * A view contract for loading state, error text and a nullable more-explore result passed together
 * with its page.
 */
package explore.host

import com.evtatra.main.explore.request.HomeExploreMoreBean
import mvp.LoadingView

interface HomeExploreMoreView : LoadingView {
    fun showLoading()//显示加载
    fun showError(error: String)//显示错误信息
    fun hideLoading()//隐藏加载
    fun showMoreExplore(bean: HomeExploreMoreBean?, page: Int)
}

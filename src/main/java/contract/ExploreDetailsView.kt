package contract

import com.evtatra.main.explore.request.HomeExploreDetailsBean
import mvp.LoadingView

/**
 * View of the node graph screen: the loaded details of the node, with its links.
 */
interface ExploreDetailsView : LoadingView {
    fun requestDetalis(bean: HomeExploreDetailsBean?)
}

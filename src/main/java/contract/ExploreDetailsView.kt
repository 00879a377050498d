/*
 * Adds one callback to LoadingView, so an implementer must handle a null bean as well as a loaded
 * one.
 */
package contract

import com.evtatra.main.explore.request.HomeExploreDetailsBean
import mvp.LoadingView

/**
 * View of the explore details screen: the node's details, or null when they could not be loaded.
 */
interface ExploreDetailsView : LoadingView {
    fun requestDetalis(bean: HomeExploreDetailsBean?)
}

/*
 * Select world contract: one success callback, three error callbacks for the select, recommend and
 * friend results, and two navigation actions.
 */
package selectworld

import com.evtatra.main.select.bean.SelectBean
import mvp.LoadingView

/**
 * View of the select world screen.
 */
interface SelectWorldView : LoadingView {
    fun onSelectLoaded(selectBean: SelectBean)
    fun onSelectError(msg: String)
    fun onRecommendError(msg: String)
    fun onFriendError(msg: String)
    fun onCloseClick()
    fun openExploreMore()
}

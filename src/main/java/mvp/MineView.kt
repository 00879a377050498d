/*
 * Every member has an empty default, so each screen overrides only the few it uses. Several names
 * carry the same bean type for the same kind of result. Each name is a separate call, so a screen
 * receives a result only under the exact name it overrides.
 */
package mvp

import com.evtatra.main.request.bean.NodeListBean
import com.evtatra.main.request.bean.TraceMomentBean
import com.evtatra.main.request.bean.UserBean

/**
 * View of the profile and moment screens: the user, the node list and the trace moment.
 */
interface MineView : LoadingView {
    fun onUserLoaded(userBean: UserBean) {}
    fun onUpdateUserSuccess(userBean: UserBean) {}
    fun onUpdateUserFailed(msg: String) {}
    /**
     * These three node-list callbacks share NodeListBean, but each is its own call with its own
     * default.
     */
    fun onNodeList(nodeListResponse: NodeListBean) {}
    fun onNodeListLoaded(bean: NodeListBean) {}
    fun showNodes(bean: NodeListBean) {}
    fun showNodesError(msg: String) {}
    fun showTraceMoment(bean: TraceMomentBean) {}
    fun onTraceMomentLoaded(bean: TraceMomentBean) {}
    fun showTrace(bean: TraceMomentBean) {}
    fun showMomentError(msg: String) {}
    fun onLoadFailed(msg: String) {}
    fun onLoadError(msg: String) {}
    fun onRequestError(msg: String) {}
    fun onMessage(msg: String) {}
    fun onToast(msg: String) {}
    fun showToast(msg: String) {}
}

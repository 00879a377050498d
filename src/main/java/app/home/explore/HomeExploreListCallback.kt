/*
 * Forwards a response to the view held in the presenter's weak reference, and does nothing if that
 * reference or its target is gone. Either outcome first hides the loading view, then shows the
 * list or the error message.
 */
package app.home.explore

import app.callback2.ResponseCallback
import com.evtatra.main.explore.request.ExploreList
import explore.host.ExploreListView

/**
 * 首页浏览列表回调
 */
class HomeExploreListCallback(

    val presenter: HomeExplorePresenter
) : ResponseCallback {
    override fun onResult(obj: Any) {
        if (presenter.viewRef != null && presenter.viewRef?.get() != null) {
            val theView: ExploreListView =
                presenter.viewRef?.get() as ExploreListView
            // 该函数用于隐藏加载视图
            theView.hideLoadingView()

            // A result of any other type is dropped silently, after the loading view has already
            // been hidden.
            if (obj is ExploreList) {
                theView.showExploreList(obj)
            }
        }
    }

    override fun onFailure(msg: String) {
        if (presenter.viewRef != null && presenter.viewRef?.get() != null) {
            val theView: ExploreListView =
                presenter.viewRef?.get() as ExploreListView
            theView.hideLoadingView()

            theView.showError(msg)
        }
    }
}

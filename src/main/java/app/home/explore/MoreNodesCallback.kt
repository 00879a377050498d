/*
 * Reacts to the end of a request through the presenter's HomeExploreMoreView. Success hides the
 * loading view and then calls showLoading, while an error hides it and shows the message. A null
 * presenter or a cleared view skips both.
 */
package app.home.explore

import app.callback2.ApiCallback
import explore.host.HomeExploreMoreView

internal class MoreNodesCallback(private val presenter: HomeExplorePresenter?) : ApiCallback {
    override fun onResult(obj: Any?) {
        if (presenter?.viewRef?.get() != null) {
            (presenter.viewRef?.get() as HomeExploreMoreView).hideLoadingView()
            (presenter.viewRef?.get() as HomeExploreMoreView).showLoading()
        }
    }

    override fun onError(code: Int, message: String) {
        if (presenter?.viewRef?.get() != null) {
            (presenter.viewRef?.get() as HomeExploreMoreView).hideLoadingView()
            (presenter.viewRef?.get() as HomeExploreMoreView).showError(message)
        }
    }

}

/*
 * Reacts to the end of a request through the presenter's HomeExploreMoreView. Success calls
 * hideLoadingView and hideLoading, while an error hides the loading view and shows the message.
 * Nothing happens when the presenter is null or its view is gone.
 */
package app.home.explore

import app.callback2.ApiCallback
import explore.host.HomeExploreMoreView

internal class MoreTopicsCallback(private val presenter: HomeExplorePresenter?) : ApiCallback {
    override fun onResult(obj: Any?) {
        if (presenter?.viewRef?.get() != null) {
            (presenter.viewRef?.get() as HomeExploreMoreView).hideLoadingView()
            (presenter.viewRef?.get() as HomeExploreMoreView).hideLoading()
        }
    }

    override fun onError(code: Int, message: String) {
        if (presenter?.viewRef?.get() != null) {
            (presenter.viewRef?.get() as HomeExploreMoreView).hideLoadingView()
            (presenter.viewRef?.get() as HomeExploreMoreView).showError(message)
        }
    }

}

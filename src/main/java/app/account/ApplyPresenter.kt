package app.account

import app.callback2.ApiCallback
import app.callback2.StringApiWithExtraAdapter
import app.cast.media.ThemeOptionFactory
import app.legal.FriendApplyApi
import java.lang.ref.WeakReference
import mvp.FriendsView
import mvp.LoadingView

class ApplyPresenter : BasePresenter() {
    private val repository = ThemeOptionFactory()

    /**
     * Replies to a friend application; applyRemark may be null and is passed through as is.
     */
    fun applyFriend(applyRemark: String?, applyId: String, state: Int, userId: String) {
        // Without an attached view nothing is sent.
        val viewRef = viewRef ?: return
        viewRef.get()?.showLoadingView()
        repository?.let { repo ->
            val callback = ApplyListener(viewRef)
            val service = FriendApplyApi.instance
            // The adapter passes results to ApplyListener, which reports success or the error
            // message to the view.
            service.replyFriendApply(applyRemark, applyId, state, userId, StringApiWithExtraAdapter(callback))
        }
    }

    /**
     * Weak reference so the request does not outlive the screen; a collected view turns both
     * callbacks into no-ops.
     */
    class ApplyListener(
        private val viewRef: WeakReference<LoadingView>
    ) : ApiCallback {
        override fun onResult(t: Any?) {
            val baseView = viewRef.get() as FriendsView?
            baseView?.hideLoadingView()
            baseView?.onApplySuccess()
        }

        /**
         * Only the message reaches the view; the code is discarded.
         */
        override fun onError(code: Int, msg: String) {
            val baseView = viewRef.get() as FriendsView?
            baseView?.hideLoadingView()
            baseView?.showError(msg)
        }
    }
}

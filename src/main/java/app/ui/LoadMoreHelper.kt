package app.ui

import app.loadmore.LoadMoreStatus
import app.loadmore.LoadMoreView
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * A Helper class for the LoadMoreAdapter to control the state and other required utils.
 */
class LoadMoreHelper(val adapter: BaseQuickAdapter<*, *>) {

    /**
     * The position of the load more item view in the adapter.
     * Load more item view is always the tail of the adapter .
     */
    val loadMorePosition: Int
        get() = adapter.data.size

    /**
     * The load more state.
     */
    var state: LoadMoreStatus = LoadMoreStatus.Complete

    /**
     * The load more view of the LoadMoreAdapter.
     */
    var loadMoreView: LoadMoreView = LoadMoreDefaults.defaultView

    /**
     * Whether to enable the load more mechanism or not.
     */
    var enabled: Boolean = true

    /**
     * Switch to the loading state, refresh the load more item and post the loading work.
     */
    fun startLoading() {
        // Re-entry guard: a second call while already loading neither refreshes the item again nor
        // posts a duplicate load request.
        if (state == LoadMoreStatus.Loading) {
            return
        }

        state = LoadMoreStatus.Loading
        // The state is set before the refresh so the tail item is rebound showing the loading
        // state.
        adapter.notifyItemChanged(loadMorePosition)
        state = LoadMoreStatus.Loading
        // Posting defers the listener until after the current frame; when the handler is null, no
        // load request is made.
        adapter.recyclerViewOrNull?.post {
            adapter.loadMoreModule.loadMoreToLoading()
        }
    }
}

package app.ui

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * An Interface to replace the default [DragSwipeHelper] to customize your implementation.
 */
interface LoadMoreCreator {
    /**
     * Default implementation; override to supply a custom helper for the given adapter.
     */
    fun create(adapter: BaseQuickAdapter<*, *>): DragSwipeHelper = DragSwipeHelper(adapter)
}

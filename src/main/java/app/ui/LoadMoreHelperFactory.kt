package app.ui

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * An Interface to replace the default [LoadMoreHelper] to customize your implementation.
 */
interface LoadMoreHelperFactory {
    /**
     * Default implementation; override to supply a custom load more helper.
     */
    fun create(adapter: BaseQuickAdapter<*, *>): LoadMoreHelper = LoadMoreHelper(adapter)
}

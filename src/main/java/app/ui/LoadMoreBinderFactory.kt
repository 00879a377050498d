package app.ui

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * An Interface to replace the default [LoadMoreBinder] to customize your implementation.
 */
interface LoadMoreBinderFactory {
    /**
     * Default implementation; override to supply a custom binder.
     */
    fun create(adapter: BaseQuickAdapter<*, *>): LoadMoreBinder = LoadMoreBinder(adapter)
}

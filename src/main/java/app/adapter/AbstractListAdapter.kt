/*
 * Base for list adapters that keeps lazily created, unsynchronised item and header lists, while
 * subclasses supply refresh and view-holder creation.
 */
package app.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import kotlin.LazyThreadSafetyMode

abstract class AbstractListAdapter<T, VH : BaseViewHolder> {
    val items by lazy(LazyThreadSafetyMode.NONE) { ArrayList<T>() }

    val headers by lazy(LazyThreadSafetyMode.NONE) { ArrayList<Any>() }

    abstract fun refresh()

    abstract fun createViewHolder(): BaseViewHolder
}

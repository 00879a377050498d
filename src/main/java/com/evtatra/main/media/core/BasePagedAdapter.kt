/*
 * Base paged adapter over Cell items that builds view holders for the built-in list states and
 * leaves binding to subclasses. Cells are compared with DIFF, and each cell's type becomes its
 * view type.
 */
package com.evtatra.main.media.core

import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evtatra.main.R
import app.paging.Cell
import app.paging.ViewTypes
import app.util5.ViewCache

abstract class BasePagedAdapter : PagedListAdapter<Cell, RecyclerView.ViewHolder>(DIFF) {

    init {
        val accept = { item: String, _: Any? ->

        }
    }

    /**
     * A null item, as for a placeholder that has not loaded yet, reports -1 as its view type.
     */
    override fun getItemViewType(position: Int): Int = getItem(position)?.type ?: -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than the three handled here gets a plain 0×0 View, so such cells take no
        // space on screen.
        when (viewType) {
            ViewTypes.footerType -> return ErrorViewHolder(
                ViewCache.inflateView(
                    parent,
                    R.layout.layout_recycler_error
                )
            )

            ViewTypes.headerType -> return EmptyViewHolder(
                ViewCache.inflateView(
                    parent,
                    R.layout.layout_recycler_empty
                )
            )

            ViewTypes.loadingType -> return MoreLoadingViewHolder(
                ViewCache.inflateView(
                    parent,
                    R.layout.layout_recycler_loading
                )
            )

            else -> return UnknownViewHolder(
                View(parent.context).also { it.layoutParams = ViewGroup.LayoutParams(0, 0) })
        }
    }
}

/*
 * Base paging adapter for CellItem rows that compares items with the shared diffCallback and
 * builds holders for the error, empty and loading-more layouts. Subclasses still supply binding.
 */
package com.evtatra.main.widget.image.core

import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evtatra.main.R
import i4.CellItem
import i4.ViewTypes
import l4.inflate

abstract class BasePagedAdapter : PagedListAdapter<CellItem, RecyclerView.ViewHolder>(diffCallback) {
    override fun getItemViewType(position: Int): Int {
        // A position still holding a null placeholder reports type -1.
        return getItem(position)?.viewType ?: -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewTypes.ERROR -> ErrorViewHolder(parent.inflate(R.layout.layout_recycler_error))
            ViewTypes.EMPTY -> EmptyViewHolder(parent.inflate(R.layout.layout_recycler_empty))
            ViewTypes.MORE_LOADING -> MoreLoadingViewHolder(parent.inflate(R.layout.layout_recycler_loading))
            else -> UnknownViewHolder(View(parent.context).also { it.layoutParams = ViewGroup.LayoutParams(0, 0) })
        }
    }
}

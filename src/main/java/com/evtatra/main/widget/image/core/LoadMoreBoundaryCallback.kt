package com.evtatra.main.widget.image.core

import androidx.paging.PagedList

// Asks for the next page once the loading placeholder cell is the last loaded item.
class LoadMoreBoundaryCallback<T : Any>(
    private val cellIdSelector: (T) -> String,
    private val requestMore: () -> Unit
) : PagedList.BoundaryCallback<T>() {

    override fun onItemAtEndLoaded(itemAtEnd: T) {
        val cellId = cellIdSelector(itemAtEnd)
        // The id must match the one the repository gives its loading cell, or paging never asks
        // for more.
        if ("id_more_loading" == cellId) {
            requestMore()
        }
    }
}

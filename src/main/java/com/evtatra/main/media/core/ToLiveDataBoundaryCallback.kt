/*
 * Calls loadMore only when the last loaded item's extracted id is "id_more_loading"; any other
 * item at the end is ignored.
 */
package com.evtatra.main.media.core

import androidx.paging.PagedList

internal class ToLiveDataBoundaryCallback(
    val idExtractor: (obj: Any) -> String,
    val loadMore: () -> Unit
) : PagedList.BoundaryCallback<Any>() {

    override fun onItemAtEndLoaded(itemAtEnd: Any) {
        if ("id_more_loading" == idExtractor(itemAtEnd)) loadMore()
    }
}

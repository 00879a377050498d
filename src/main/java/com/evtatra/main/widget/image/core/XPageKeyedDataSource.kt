/*
 * Page-keyed source whose keys are item indices, built on a subclass's total count and range
 * loader. The initial load fetches every item at once, and each later load continues from the
 * index after the last item returned.
 */
package com.evtatra.main.widget.image.core

import androidx.paging.PageKeyedDataSource
import i4.CellItem

abstract class XPageKeyedDataSource : PageKeyedDataSource<Int, CellItem>() {
    abstract val totalCount: Int

    abstract fun loadRange(startIndex: Int, count: Int): List<CellItem>

    override fun loadInitial(
        params: PageKeyedDataSource.LoadInitialParams<Int>, callback: PageKeyedDataSource.LoadInitialCallback<Int, CellItem>
    ) {
        val totalCount = this.totalCount
        if (totalCount == 0) {
            // No items: empty list, no previous key, next key 0.
            callback.onResult(emptyList(), 0, 0, null, 0)
            return
        }

        val itemList = loadRange(0, totalCount)
        if (itemList.size == totalCount) {
            callback.onResult(itemList, 0, totalCount, null, itemList.size)
        } else {
            // If the loader returns a different count, no result is delivered and the source is
            // invalidated so a fresh one gets created.
            invalidate()
        }
    }

    override fun loadBefore(
        params: PageKeyedDataSource.LoadParams<Int>, callback: PageKeyedDataSource.LoadCallback<Int, CellItem>
    ) {
    }

    override fun loadAfter(
        params: PageKeyedDataSource.LoadParams<Int>, callback: PageKeyedDataSource.LoadCallback<Int, CellItem>
    ) {
        val totalCount = this.totalCount
        // Example: totalCount 12, key 10, requested 5 gives startIndex 10, loadCount 2 and next
        // key 12.
        val startIndex = Math.min(totalCount, params.key)
        val loadCount = if (startIndex > totalCount)
            0
        else
            Math.min(totalCount - startIndex, params.requestedLoadSize)
        val itemList = loadRange(startIndex, loadCount)
        callback.onResult(itemList, startIndex + itemList.size)
    }

}

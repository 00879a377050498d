/*
 * Pages Cell items by integer offset: subclasses supply totalCount and loadRange, and loadInitial
 * asks for every item at once, using the item count as the next key.
 */
package com.evtatra.main.media.core

import androidx.paging.PageKeyedDataSource
import app.paging.Cell
import kotlin.math.min

internal abstract class XPageKeyedDataSource : PageKeyedDataSource<Int, Cell>() {
    abstract val totalCount: Int
    abstract fun loadRange(start: Int, count: Int): List<Cell>

    /**
     * Keys are offsets: with total 50, key 20 and requested size 10, it loads items 20 to 29 and
     * passes 30 as the next key; a key of 50 loads nothing.
     */
    final override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Cell>) {
        val total = totalCount
        val one = min(total, params.key)
        val end = if (one > total) 0 else min(total - one, params.requestedLoadSize)
        val data = loadRange(one, end)
        callback.onResult(data, one + data.size)
    }

    final override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Cell>) {}

    final override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, Cell>
    ) {
        val total = totalCount
        if (total == 0) {
            callback.onResult(emptyList(), 0, 0, null, 0)
            return
        }
        // If loadRange returns a different number of items than totalCount, no result is delivered
        // and the source is invalidated instead.
        val data = loadRange(0, total)
        if (data.size == total) {
            callback.onResult(data, 0, total, null, data.size)
        } else {
            invalidate()
        }
    }
}

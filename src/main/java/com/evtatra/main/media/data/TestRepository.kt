package com.evtatra.main.media.data

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.PagedList
import com.evtatra.main.media.core.XPageKeyedDataSource
import com.evtatra.main.media.core.toLiveData
import listing.Listable
import app.paging.Cell
import app.paging.ListState
import app.paging.ViewTypes
import app.paging2.CellRegistry
import app.paging2.MediaItem2
import app.paging2.PageData
import app.paging2.PageLoadCallback
import app.paging2.PageTask
import app.viewer.IdGenerator

class TestRepository private constructor() {

    private val cells = CellRegistry.cellsLazy.value
    private val cellRepository = PageData(cells)

    var pageState = ListState<Listable>()

    private val cellId = { cell: Cell -> cell.id }

    /**
     * Looks up the index of the item whose id matches nextKey and posts a PageTask 100 ms later on
     * the main looper. A null or non-numeric key gives a null id and an index of -1.
     */
    private val requestMore: () -> Unit = {
        val key = pageState.nextKey
        val latestId = key?.toLong()
        val callback = PageLoadCallback(this)
        val items = cellRepository.items.map {
            MediaItem2(it.itemId, it.url, it.type, it.subsampling, it.desc)
        }
        // position of the item the next page starts from, -1 if there is none
        val index = items.indexOfFirst { latestId != null && it.itemId == latestId }
        Handler(Looper.getMainLooper()).postDelayed(PageTask(latestId, callback, items, index), 100L)
    }

    var dataSource: XPageKeyedDataSource? = null

    val pagedList: LiveData<PagedList<Cell>>

    init {
        val cellFactory = object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                val ds = object : XPageKeyedDataSource() {
                    override val totalCount: Int
                        get() {
                        // The count is read from pageState on every call, so it reflects whatever
                        // ids the current state holds.
                        return pageState.list.size
                    }

                    override fun loadRange(start: Int, count: Int): List<Cell> {
                        val ids = pageState.list
                        val childCell = { id: String ->
                            Cell(IdGenerator.VIEW_TYPE, id, pageState.data[id])
                        }
                        // Clamping keeps start at or above zero and the end at or below ids.size,
                        // so a request past the end returns an empty list instead of throwing.
                        // Example: start 8, count 5, 10 ids gives ids 8 and 9.
                        val from = maxOf(0, start)
                        val to = minOf(ids.size, start + count)
                        val range = when {
                            from > to -> emptyList()
                            from > ids.size - 1 -> emptyList()
                            to > ids.size -> ids.subList(from, ids.size)
                            else -> ids.subList(from, to)
                        }
                        // built-in state ids get their state cell, every other id a media cell
                        return range.map { id ->
                            when (id) {
                                "id_empty" -> Cell(ViewTypes.EMPTY, "id_empty")
                                "id_error" -> Cell(ViewTypes.ERROR, "id_error")
                                "id_no_more" -> Cell(ViewTypes.NO_MORE, "id_no_more")
                                "id_more_retry" -> Cell(ViewTypes.MORE_RETRY, "id_more_retry")
                                "id_more_loading" -> Cell(ViewTypes.MORE_LOADING, "id_more_loading")
                                else -> null
                            } ?: childCell(id)
                        }
                    }
                }
                // Each create() replaces the stored source, so dataSource always points at the
                // most recently created one.
                dataSource = ds
                return ds
            }
        }

        pagedList = cellFactory.toLiveData(cellId, requestMore)
    }

    companion object {
        /**
         * Lazy singleton: the constructor is private and the paged list is built once, in init.
         */
        val instanceLazy = lazy { TestRepository() }
    }
}

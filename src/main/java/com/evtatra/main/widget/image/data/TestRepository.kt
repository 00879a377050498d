/*
 * Exposes paged CellItem lists whose rows follow the ids in state.itemIds, read afresh on every
 * load. Special ids become error, empty, retry, loading or end-marker rows, and all other ids
 * become child cells carrying their state.cellValues entry. The repository is shared through a
 * lazily created companion instance.
 */
package com.evtatra.main.widget.image.data

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.evtatra.main.widget.image.core.LoadMoreBoundaryCallback
import com.evtatra.main.widget.image.core.XPageKeyedDataSource
import g0.RepoState
import h4.ChildTypes
import i4.CellItem
import i4.StateHolder
import i4.ViewTypes
import k4.CellRecord
import k4.CellSource
import k4.CellStore
import k4.PendingRequest
import k4.RepositoryCallback
import kotlin.math.max
import kotlin.math.min

class TestRepository {

    //전체 리스트
    val cells = CellSource.cells.value

    private val cellStore = CellStore(cells)

    /**
     * Replaced on each create(), so it refers to the newest data source.
     */
    private var dataSource: XPageKeyedDataSource? = null

    /**
     * Reassignable; each load reads whichever holder is set when it runs.
     */
    var state = StateHolder<RepoState>()

    /**
     * Page size 5 sizes later loads only, since loadInitial fetches every id. When the
     * loading-more row ends the loaded list, the boundary callback snapshots cellStore into
     * records. It finds the index of the record matching focusId, which is -1 if there is no match
     * or no focus. It then posts a PendingRequest for 5 items to the main thread.
     */
    val pagedList: LiveData<PagedList<CellItem>> =
        object : DataSource.Factory<Int, CellItem>() {
            override fun create(): DataSource<Int, CellItem> {
                return object : XPageKeyedDataSource() {
                    override val totalCount: Int
                        get() {
                            // Read live, so a change to itemIds during loadInitial leads to
                            // invalidation.
                            return state.itemIds.size
                        }

                    override fun loadRange(startIndex: Int, count: Int): List<CellItem> {
                        val fullCellIdList = state.itemIds
                        val childCellCreator: (String) -> CellItem = { cellId ->
                            val cellType = ChildTypes.CELL
                            val mapCellData = state.cellValues[cellId]
                            CellItem(cellType, cellId, mapCellData)
                        }

                        // Example: 7 ids, startIndex 5, count 5 gives positions 5 to 7, so ids 5
                        // and 6.
                        val startPosition = max(0, startIndex)
                        val endPosition = min(fullCellIdList.size, startIndex + count)
                        // A start at or beyond the last id yields no items.
                        val cellIdList = if (startPosition > endPosition) {
                            emptyList()
                        } else if (startPosition > (fullCellIdList.size - 1)) {
                            emptyList()
                        } else if (endPosition > fullCellIdList.size) {
                            fullCellIdList.subList(startPosition, fullCellIdList.size)
                        } else {
                            fullCellIdList.subList(startPosition, endPosition)
                        }

                        // Special ids map to their view types with no payload; any other id falls
                        // through the null to childCellCreator.
                        return cellIdList.map {
                            when (it) {
                                "id_empty" -> CellItem(ViewTypes.EMPTY, id = "id_empty")
                                "id_error" -> CellItem(ViewTypes.ERROR, id = "id_error")
                                "id_more_retry" -> CellItem(ViewTypes.MORE_RETRY, id = "id_more_retry")
                                "id_more_loading" -> CellItem(ViewTypes.MORE_LOADING, id = "id_more_loading")
                                "id_no_more" -> CellItem(ViewTypes.NO_MORE, id = "id_no_more")
                                else -> null
                            } ?: childCellCreator(it)
                        }
                    }
                }
                    .also {
                        dataSource = it
                    }
            }
        }.toLiveData(pageSize = 5,
            boundaryCallback = LoadMoreBoundaryCallback<CellItem>(cellIdSelector = { it.id }, requestMore = {
                val targetId = state.focusId?.toLong()
                val callback = RepositoryCallback(this@TestRepository, false)
                val cellList = cellStore.cells.map { CellRecord(it.id, it.url, it.type, it.selected, it.desc) }
                val focusIndex = cellList.indexOfFirst { cellRecord ->
                    targetId != null && cellRecord.id == targetId
                }
                // Hand the result over on the main thread after 100 ms.
                Handler(Looper.getMainLooper()).postDelayed(
                    PendingRequest(targetId, callback, cellList, 5, focusIndex), 100L
                )
            })
        )


    companion object {
        // Created on first access; lazy's default locking yields one instance across threads.
        val inst by lazy {
            TestRepository()
        }
    }



}

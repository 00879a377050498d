/*
 * Takes each loaded list of MediaItem2, builds a new ListState from repository.pageState on
 * AppExecutors.executor, stores it back, and then invalidates repository.dataSource. List ids and
 * data keys are the item ids as strings.
 */
package app.paging2

import app.executor.AppExecutors
import app.list.Listable
import app.paging.ListState
import app.paging.plusElement
import app.paging.appendIds
import com.evtatra.main.media.data.TestRepository

class PageLoadCallback(val repository: TestRepository) : (List<MediaItem2>) -> Unit {

    // 为 true 时从第一页重新构建
    private val append :Boolean =false


    override fun invoke(list: List<MediaItem2>) {

        // Reading, rebuilding and writing back the shared page state all happen on the executor,
        // not on the thread that delivered the list.
        AppExecutors.executor.execute {

            fun buildPage(): ListState<Listable>{
                val oldState = repository.pageState

                // With append true the state restarts at page 1 from the new list alone. Otherwise
                // the new items extend the old list and data.
                return if (append){
                    if(list.isEmpty()){
                        // An empty first page becomes page 1 holding only the "id_empty" marker
                        // and no data.
                        oldState.withPage(1, listOf("id_empty"),mapOf())
                    }else {
                        oldState.copy(
                            page = 1,
                            nextKey = list.lastOrNull()?.getItemId()?.toString(),
                            list = appendIds(emptyList(), list
                                , itemId = { it.getItemId().toString() }),
                            data = emptyMap<String, MediaItem2>().toMutableMap().apply {
                                // Keys match the ids that appendIds puts in list, so every list id
                                // can be looked up in data.
                                putAll(list.map { Pair(it.getItemId().toString(),it) })
                        })
                    }
                } else{
                 if (list.isEmpty()){
                        // An empty result keeps page and nextKey, removes the "id_more_loading"
                        // marker and adds "id_no_more".
                        oldState.copy(page = oldState.page, nextKey =oldState.nextKey ,
                            list = (oldState.list.toMutableList().apply {
                                remove("id_more_loading")
                            }.plusElement("id_no_more")),data = oldState.data)

                    }else{
                        // A non-empty result raises page by one and sets nextKey to the last
                        // item's id as text, for example 42 becomes "42".
                        oldState.copy(
                            page = oldState.page+1,
                            nextKey = list.lastOrNull()?.getItemId()?.toString(),
                            list = appendIds(oldState.list, list, itemId = { it.getItemId().toString() })
                            , data = oldState.data.toMutableMap().apply {
                                // putAll overwrites an existing entry under the same id, so an
                                // item that arrives again replaces the older copy.
                                putAll(list.map { Pair(it.getItemId().toString(),it) })
                            })
                    }
                }
            }
            // The new state is stored before invalidate, so anything reloading after invalidate
            // reads this page.
            repository.pageState = buildPage()


            // If dataSource is null, the safe call skips invalidation and only the stored state
            // changes.
            repository.dataSource?.invalidate()
        }
    }
}

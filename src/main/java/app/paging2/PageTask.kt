package app.paging2

import kotlin.math.max
import kotlin.math.min

//模拟后台线程分页
class PageTask(val lastKey:Long?,val callback: (List<MediaItem2>) -> Unit,private val result:List<MediaItem2>,val offset:Int): Runnable {
    /**
     * Each page holds at most 5 items.
     */
    val pageSize = 5

    override fun run() {
        // A lastKey of -1 marks the initial load: the first 5 items, or fewer if the list is
        // shorter.
        if (lastKey == -1L){

            //初始加载
            callback.invoke(result.subList(0, kotlin.math.min(pageSize, result.size)))
        }else{
            // A null lastKey or a negative offset yields an empty page.
            if (lastKey == null){
                callback.invoke(emptyList())
            }else if(offset <0){
                callback.invoke(emptyList())
            }else{
                //加载下一页
                var start = offset
                // Starts one past offset and ends no later than the end of the list, so the final
                // item is included; with offset 2 and 20 items this gives indexes 3 to 7.
                callback.invoke(result.subList(++start, max(start, min(pageSize + start,result.size))))
            }

        }

    }
}

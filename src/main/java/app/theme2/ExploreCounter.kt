/*
 * Fetches the nodes of one theme space: a JSON body is built from the paging fields and the id and
 * posted through the page-node API, and the parsed ThemeBean result reaches the caller's
 * ApiCallback through an adapter.
 */
package app.theme2

import app.callback2.ApiCallback
import app.page.ApiManager
import app.page.PageNodeApi
import com.alibaba.fastjson.JSON
import com.evtatra.main.theme.bean.ThemeBean
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class ExploreCounter {

    fun loadThemes(themeSpaceId: String, onLoadListener2: ApiCallback) {
        ApiManager.instance.create(PageNodeApi::class.java)
            .let {
                // Page 1 with a size of Int.MAX_VALUE asks for everything in a single page; all
                // values travel as strings.
                val paramsMap = hashMapOf(
                    "pageNum" to 1.toString(),
                    "pageSize" to Int.MAX_VALUE.toString(),
                    "themeSpaceId" to themeSpaceId
                )
                val body = JSON.toJSONString(paramsMap)
                    .toRequestBody("application/json;charset=UTF-8".toMediaType())
                ApiManager.instance.enqueueWithResult(
                    it.fetchPageNodes(body),
                    ThemeCallbackAdapter(onLoadListener2),
                    ThemeBean::class.java
                )
            }
    }

}

/*
 * Requests the home explore list and the "more" explore data, and routes each response back to the
 * view in the presenter's viewRef. Each load puts its parameters in a HashMap, serializes the map
 * to JSON with fastjson, and enqueues the request through ExploreApi.instance. The inline
 * ResponseCallback is wrapped in HomeExploreCallback or HomeExploreMoreCallback. Responses cast
 * the referenced view to ExploreListView or HomeExploreMoreView, so the attached view must
 * implement the interface matching the load it calls. loadHomeExploreMore also sends analytics and
 * visit reports.
 */
package app.home.explore

import api.ApiService
import app.account.BasePresenter
import analytics.AnalyticsTracker
import app.callback2.ResponseCallback
import app.theme2.ExploreCounter
import app.explore.node.ExploreApi
import app.log.LogUtils
import app.util3.ImageLoader
import app.ui3.UserInfo
import app.view.ObjectVisitReporter
import com.alibaba.fastjson.JSON
import com.evtatra.main.explore.request.ExploreList
import com.evtatra.main.explore.request.HomeExploreMoreBean
import explore.host.ExploreListView
import explore.host.HomeExploreMoreView
import mvp.LoadingView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.lang.ref.WeakReference

class HomeExplorePresenter : BasePresenter(){

    val exploreStore = ImageLoader()
    /**
     * Serves only loadThemes here.
     */
    val exploreCounter = ExploreCounter()

    fun loadHomeExplore(num: Int, size: Int) {
        // With no view attached, nothing is requested. loadHomeExploreMore has no such early
        // return.
        viewRef ?: return // 检查视图引用是否存在

        // If the referent has already been cleared, the loading view is not shown, but the request
        // is still sent.
        val baseView = viewRef?.get() as LoadingView? // 获取视图
        baseView?.showLoadingView() // 显示加载视图

        // 如果 exploreStore 存在
        exploreStore?.run {
            // 创建一个 ResponseCallback 用于处理响应
            val onLoadListener: ResponseCallback = object : ResponseCallback{
                override fun onResult(result: Any) {
                    // viewRef is read again when the response arrives, so a view detached or
                    // collected in the meantime receives nothing.
                    viewRef?.get()?.let {
                        val baseView = (it as ExploreListView)
                        baseView.hideLoadingView()
                        if (result is ExploreList){
                            baseView.showExploreList(result)
                        }
                    }
                }

                override fun onFailure(errorMsg: String) {
                    viewRef?.get()?.let {
                        val baseView = (it as ExploreListView)
                        baseView.hideLoadingView()
                        baseView.showError(errorMsg)
                    }
                }
            }

            val api = ExploreApi.instance.create(ApiService::class.java)

            // 构建请求参数
            val params = HashMap<String, Any?>()
            // The arguments pass through unchanged. For example, num 1 and size 20 give a body
            // such as {"pageNum":1,"pageSize":20,"query":"{}"}, where query is the string "{}"
            // rather than a nested object.
            params["pageNum"] = num
            params["pageSize"] = size
            params["query"] = "{}"

            // 将请求参数转换为 JSON 格式
            val jsonStr = JSON.toJSONString(params)

            // 根据 JSON 字符串创建请求体
            val requestBody = jsonStr.toRequestBody("application/json;charset=UTF-8".toMediaType())

            // 调用 API 接口，获取首页探索列表数据
            ExploreApi.instance.enqueueWithClassResult( // 使用实例调用 enqueueWithClassResult 方法
                api.pageLastExploreList(requestBody),
                HomeExploreCallback(onLoadListener),
                ExploreList::class.java
            )
        }
    }

    fun loadHomeExploreMore(accessType: Int, collIds: List<String>?, filerCloned: Int, only3D: Boolean, sessionId: String, sortType: Int, spaceId: String, fromFriend: Int) {
        // 如果 exploreStore 存在
        exploreStore?.run {
            // 创建一个 ResponseCallback 用于处理响应
            val onLoadListener: ResponseCallback = object : ResponseCallback{
                override fun onResult(result: Any) {
                    viewRef?.get()?.let {
                        val baseView = (it as HomeExploreMoreView)
                        baseView.hideLoadingView()
                        LogUtils.debug("fromFriend>>>"+fromFriend)
                        // A fromFriend of 0 maps to flag 0, and any other value, such as 3, maps
                        // to 1. The failure path passes 404 instead.
                        if (fromFriend == 0){
                            baseView.showMoreExplore(result as HomeExploreMoreBean, 0)
                        }else{
                            baseView.showMoreExplore(result as HomeExploreMoreBean, 1)
                        }
                        // Node ids are reported as visits of type 2, and only when the list is
                        // non-null and non-empty.
                        var nodeList = (result as HomeExploreMoreBean).node
                        if (nodeList != null && (nodeList.isNotEmpty()) ) {
                            var idSpace = ArrayList<String>()
                            for (i in nodeList) {
                                idSpace.add(i.id)
                            }
                            ObjectVisitReporter.reportVisits(idSpace, 2)
                        }
                    }
                }

                override fun onFailure(errorMsg: String) {
                    viewRef?.get()?.let {
                        val baseView = (it as HomeExploreMoreView)
                        baseView.hideLoadingView()
                        // On failure the view gets a null bean with code 404 before the error
                        // message.
                        baseView.showMoreExplore(null, 404)
                        baseView.showError(errorMsg)
                    }
                }
            }

            // 调用 API 接口，获取首页探索更多的数据
            val api = ExploreApi.instance.create(ApiService::class.java)

            // 构建请求参数
            val params = HashMap<String, Any>()
            params["accessType"] = accessType
            params["filerCloned"] = filerCloned
            // The page size is fixed at 20 whatever the caller wants.
            params["size"] = 20
            params["sortType"] = sortType
            params["spaceId"] = spaceId
            params["sessionId"] = sessionId
            params["only3D"] = only3D
            // collId is omitted only when collIds is null, so an empty list is still sent as an
            // empty array.
            collIds?.run {
                params["collId"] = collIds
            }

            // 将请求参数转换为 JSON 格式
            val jsonStr = JSON.toJSONString(params)

            // 根据 JSON 字符串创建请求体
            val requestBody = jsonStr.toRequestBody("application/json;charset=UTF-8".toMediaType())
            ExploreApi.instance.enqueueWithClassResult(
                api.exploreList(requestBody),
                HomeExploreMoreCallback(onLoadListener),
                HomeExploreMoreBean::class.java
            )
        }

        // 埋点
        AnalyticsTracker.getInstance().trackVisit(spaceId, 1, 3)

        // For accessType 5 the spaceId itself is reported as a visit of type 1, separately from
        // the node visits reported on success.
        if (accessType == 5) {
            // access_type 为 5 时上报访问
            val idList = listOf(spaceId)
            ObjectVisitReporter.reportVisits(idList, 1)
        }
    }

    /**
     * Reloads the signed-in user's own space (accessType 5) from its first page, for its statistics.
     */
    fun loadExploreMore() = loadHomeExploreMore(5, null, 0, false, "", 0, UserInfo.getInstance().spaceId ?: "", 0)

    /**
     * Loads the themes of a theme space; the view gets them through its ThemeCallback.
     */
    fun loadThemes(spaceId: String?) {
        // A null spaceId becomes "". The view is wrapped in a new WeakReference, which holds null
        // if no view is attached at call time.
        exploreCounter.loadThemes(spaceId ?: "", ThemeLoadCallback(WeakReference(viewRef?.get())))
    }
}

/*
 * Several names take the same list or tag type. They are separate calls with separate empty
 * defaults, so a screen receives only the names it overrides.
 */
package mvp

import com.evtatra.main.request.bean.LatestNodelinkBean
import com.evtatra.main.request.bean.TraceListBean

/**
 * View of the trace list screens (trace, mine, search). Each screen takes only the results it
 * shows, so every member has an empty default.
 */
interface TraceView : LoadingView {
    fun showTraceList(traceBean: TraceListBean) {}
    fun onTraceListLoaded(traceBean: TraceListBean) {}
    fun onTraceLoaded(traceBean: TraceListBean) {}
    fun showTraces(list: MutableList<out Any?>) {}
    /**
     * Three tag callbacks share the nested LatestNodelinkBean.Tag type and are still separate
     * calls.
     */
    fun showTags(tags: List<LatestNodelinkBean.Tag>) {}
    fun onTagsLoaded(tags: List<LatestNodelinkBean.Tag>) {}
    fun showLatestTags(tags: List<LatestNodelinkBean.Tag>) {}
    fun showEmpty() {}
    fun onEmptyData() {}
    fun showBlankMessage() {}
    fun showError(msg: String) {}
    fun showErrorMessage(msg: String) {}
    fun onLoadFailed(msg: String) {}
    fun onMessage(msg: String) {}
    fun onActionSuccess() {}
    fun onDeleteSuccess() {}
}

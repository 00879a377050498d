package app.account

import app.contacts.ContactRepository
import app.http.ResultCallbackWithData
import app.http.ResultListener
import app.legal.LatestNodelinkTagListType
import app.legal.TraceApi
import com.alibaba.fastjson.JSON
import com.evtatra.main.request.bean.LatestNodelinkBean
import com.evtatra.main.request.bean.TraceListBean
import mvp.TraceView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Holds a contact repository; loads the tags of the nodes linked most recently.
 */
class ContactPresenter : BasePresenter() {
    private val repository = ContactRepository()

    /**
     * Posts explore/latestNodelink leaving out excludeNodeId; the tags reach the view's
     * showLatestTags, a failure its showErrorMessage.
     */
    fun getLatestNodelink(excludeNodeId: String) {
        val body = JSON.toJSONString(hashMapOf("excludeNodeId" to excludeNodeId))
            .toRequestBody("application/json;charset=UTF-8".toMediaType())
        repository.enqueueWithStringResult(
            repository.create(TraceApi::class.java).getLatestNodelink(body),
            object : ResultListener<List<LatestNodelinkBean.Tag>> {
                override fun succeed(t: List<LatestNodelinkBean.Tag>) {
                    (getView() as TraceView?)?.showLatestTags(t)
                }

                override fun failed(str: String) {
                    (getView() as TraceView?)?.showErrorMessage(str)
                }
            },
            LatestNodelinkTagListType()
        )
    }

    /**
     * Posts trace/get-spatial-list for one page; the page reaches the view's onTraceListLoaded,
     * a failure onLoadFailed with the error code as text (999 for no network).
     */
    fun loadNewContacts(pageNum: Int, pageSize: Int) {
        val body = JSON.toJSONString(hashMapOf("pageNum" to pageNum, "pageSize" to pageSize))
            .toRequestBody("application/json;charset=UTF-8".toMediaType())
        repository.enqueueWithResult(
            repository.create(TraceApi::class.java).getSpatialList(body),
            object : ResultCallbackWithData<TraceListBean> {
                override fun succeed(t: TraceListBean?) {
                    (getView() as TraceView?)?.onTraceListLoaded(t ?: TraceListBean(ArrayList(), 0, 0))
                }

                override fun onFailure(i: Int, str: String?, t: TraceListBean?) {
                    (getView() as TraceView?)?.onLoadFailed(i.toString())
                }
            },
            TraceListBean::class.java
        )
    }

    /**
     * Posts trace/remove for the given trace instances; success reaches the view's
     * onDeleteSuccess, a failure its showError.
     */
    fun removeTrace(instanceIds: Array<String>) {
        val body = JSON.toJSONString(hashMapOf("instanceIds" to instanceIds))
            .toRequestBody("application/json;charset=UTF-8".toMediaType())
        repository.enqueueWithClassResult(
            repository.create(TraceApi::class.java).removeTrace(body),
            object : ResultListener<String> {
                override fun succeed(t: String?) {
                    (getView() as TraceView?)?.onDeleteSuccess()
                }

                override fun failed(str: String) {
                    (getView() as TraceView?)?.showError(str)
                }
            },
            String::class.java
        )
    }
}

package app.account

import app.contacts.ContactRepository
import app.http.ResultListener
import app.legal.LatestNodelinkTagListType
import app.legal.TraceApi
import com.alibaba.fastjson.JSON
import com.evtatra.main.request.bean.LatestNodelinkBean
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
}

/*
 * Presenter that runs the two share requests for the attached view. share() updates an existing
 * record and ends in onShareRecordUpdated through ShareLoadCallback, while requestShareInfo()
 * creates a record and ends in showShareInfo through ShareCallback. Each shows the loading view
 * before sending and relies on its callback to hide it on success or failure, so the attached view
 * must be both a LoadingView and a ShareView.
 */
package share.dispatch

import app.account.BasePresenter
import app.callbacks.CodecHelper
import app.http.ResultCallbackWithData
import com.evtatra.main.share.bean.ShareBean
import com.evtatra.main.share.bean.ShareParamsBean
import app.callback2.ResponseCallback
import com.alibaba.fastjson.JSON
import mvp.LoadingView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import share.api.ShareApi
import share.api.ShareHttpService
import app.callback2.StringResponseAdapter as RequestCallback
import share.view.ShareView

class ShareController : BasePresenter() {

    var requester = CodecHelper()

    fun share(shareId: String?, shareTo: Int) {
        // With no attached view, the call returns before showing loading or sending anything.
        val view = getView() ?: return
        view.showLoadingView()
        val listener = ShareLoadCallback(view)
        val api = ShareApi.holder.getInstance()
        // The adapter wraps ShareLoadCallback, and the response is requested as a String class
        // result.
        val callback = RequestCallback(listener)
        val service = api.create(ShareHttpService::class.java)
        val params = HashMap<String, Any?>()
        // Both keys are always put in the map, and shareId may be null.
        params["shareTo"] = shareTo
        params["shareId"] = shareId
        val jsonString = JSON.toJSONString(params)
        api.enqueueWithClassResult(
            service.updateShareRecord(jsonString.toRequestBody("application/json;charset=UTF-8".toMediaType())),
            callback,
            String::class.java
        )
    }

    /**
     * Creates the share record for the poster; the result reaches the view's showShareInfo through
     * ShareCallback. Nothing is sent when no view is attached.
     */
    fun requestShareInfo(params: ShareParamsBean) {
        val view = getView() ?: return
        view.showLoadingView()
        val listener = ShareCallback(view)
        ShareApi.instance.value.share(params, object : ResultCallbackWithData<ShareBean> {
            override fun onFailure(code: Int, msg: String?, data: ShareBean?) = listener.onFailure(msg.orEmpty())

            override fun succeed(data: ShareBean?) {
                // A successful response with no data is reported as a failure with an empty
                // message, so the loading view is still hidden.
                if (data != null) listener.onResult(data) else listener.onFailure("")
            }
        })
    }

    /**
     * Callback for the update request; it ignores the result value and reacts only to success or
     * failure.
     */
    class ShareLoadCallback(
        val view: LoadingView
    ) : ResponseCallback {
        override fun onResult(result: Any) {
            view.hideLoadingView()
            (view as ShareView).onShareRecordUpdated()
        }

        override fun onFailure(msg: String) {
            view.hideLoadingView()
            (view as ShareView).showError(msg)
        }
    }
}

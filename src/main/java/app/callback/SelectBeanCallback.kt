/*
 * Adapts a SelectBean result callback to ApiCallback by sending success data to onResult and
 * failures to onError.
 */
package app.callback

import app.callback2.ApiCallback
import app.http.ResultCallbackWithData
import com.evtatra.main.select.bean.SelectBean

class SelectBeanCallback(val delegate: ApiCallback) : ResultCallbackWithData<SelectBean> {
    override fun succeed(data: SelectBean?) {
        // The cast throws when data is null instead of passing null on.
        delegate.onResult(data as SelectBean)
    }

    override fun onFailure(errCode: Int, failureInfo: String?, data: SelectBean?) {
        // A null failureInfo means onError is never called, and the failure data is dropped.
        failureInfo?.run {
		  delegate.onError(errCode, failureInfo)
		}
    }

}

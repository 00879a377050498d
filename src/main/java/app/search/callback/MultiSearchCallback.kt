/*
 * Adapts a MultiSearchBean result callback to a ResponseCallback: failures forward only the
 * message, successes only the data, and a null message or null data forwards nothing.
 */
package app.search.callback

import app.callback2.ResponseCallback
import app.http.ResultCallbackWithData
import com.evtatra.main.request.bean.MultiSearchBean

class MultiSearchCallback(val listener: ResponseCallback) : ResultCallbackWithData<MultiSearchBean>
{

    override fun onFailure(result: Int, msg: String?, data: MultiSearchBean?) {
        msg?.let {
            listener?.onFailure(it)
        }
    }

    override fun succeed(data: MultiSearchBean?) {
        data?.let {
            listener?.onResult(it)
        }
    }

}

/*
 * Adapts typed ThemeBean results to an ApiCallback, passing success data through unchanged.
 */
package app.theme2

import app.callback2.ApiCallback
import app.http.ResultCallbackWithData
import com.evtatra.main.theme.bean.ThemeBean

internal class ThemeCallbackAdapter(private val listener: ApiCallback) : ResultCallbackWithData<ThemeBean> {

    override fun succeed(data: ThemeBean?) {
        listener.onResult(data as ThemeBean?)
    }

    override fun onFailure(code: Int, msg: String?, data: ThemeBean?) {
        // A failure with a null message is dropped, so the listener hears nothing.
        msg?.run {
            listener.onError(code, this)
        }
    }

}

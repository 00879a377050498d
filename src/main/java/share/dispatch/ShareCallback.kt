/*
 * Turns a create-share result into view updates by hiding the loading indicator first and then
 * casting the view to ShareView, so the view passed in must implement both.
 */
package share.dispatch

import app.callback2.ResponseCallback
import com.evtatra.main.share.bean.ShareBean
import mvp.LoadingView
import share.view.ShareView

class ShareCallback(val view: LoadingView) : ResponseCallback {

    override fun onResult(result: Any) {
        view.hideLoadingView()
        (view as ShareView).showShareInfo(result as ShareBean)
    }

    override fun onFailure(msg: String) {
        view.hideLoadingView()
        (view as ShareView).showError(msg)
    }
}

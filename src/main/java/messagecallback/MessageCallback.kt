/*
 * Delivers a page of interaction messages to a weakly held view, hiding its loading indicator on
 * both success and error. A non-null result must be a MessageBean and is handed to
 * onMessageReceived, while an error message is shown as a toast. The view must also implement
 * app.message.MessageCallback.
 */
package messagecallback

import app.callback2.ApiCallback
import com.evtatra.main.message.bean.MessageBean
import mvp.LoadingView
import java.lang.ref.WeakReference

class MessageCallback(private val viewRef: WeakReference<LoadingView>) : ApiCallback {

    override fun onResult(data: Any?) {
        val view = viewRef.get()
        if (view != null) {
            view.hideLoadingView()
            // A null result only hides the loading view.
            if (data != null) {
                (view as app.message.MessageCallback).onMessageReceived(data as MessageBean)
            }
        }
    }

    override fun onError(code: Int, message: String) {
        val view = viewRef.get()
        if (view != null) {
            view as app.message.MessageCallback
            view.hideLoadingView()
            view.showToast(message)
        }
    }
}

/*
 * Relays the outcome of an API call to a weakly held loading view and always hides its loading
 * indicator first. A non-null result clears the badge, and an error shows the message as an alert.
 * Both paths cast the view to app.message.MessageCallback, so the view must implement it.
 */
package messagecallback

import app.callback2.ApiCallback
import mvp.LoadingView
import java.lang.ref.WeakReference

class ActionResultCallback(private val viewRef: WeakReference<LoadingView>) : ApiCallback {

    override fun onResult(data: Any?) {
        // Once the view is collected, both callbacks do nothing.
        val view = viewRef.get()
        if (view != null) {
            view.hideLoadingView()
            if (data != null) {
                (view as app.message.MessageCallback).clearBadge()
            }
        }
    }

    override fun onError(code: Int, message: String) {
        val view = viewRef.get()
        if (view != null) {
            view as app.message.MessageCallback
            view.hideLoadingView()
            view.showAlert(message)
        }
    }
}

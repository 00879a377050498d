/*
 * Delivers a notice list to a weakly held view, hiding its loading indicator on both success and
 * error. Unlike MessageCallback, a null result is still forwarded, as onNoticeReceived(null), so
 * the view must handle an empty outcome. Any non-null result must be a NoticeBean, and errors
 * appear as a toast.
 */
package messagecallback

import app.callback2.ApiCallback
import com.evtatra.main.message.bean.NoticeBean
import mvp.LoadingView
import java.lang.ref.WeakReference

class NoticeCallback(private val viewRef: WeakReference<LoadingView>) : ApiCallback {

    override fun onResult(data: Any?) {
        val view = viewRef.get()
        if (view != null) {
            view.hideLoadingView()
            // Both branches call onNoticeReceived; only the argument differs.
            if (data == null) {
                (view as app.message.MessageCallback).onNoticeReceived(null)
            } else {
                (view as app.message.MessageCallback).onNoticeReceived(data as NoticeBean)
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

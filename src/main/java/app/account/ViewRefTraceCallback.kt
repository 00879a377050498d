/*
 * Finishes a trace-moment request for a weakly held view: hides the loading indicator, then shows
 * the moment data or the moment error; a collected view makes both callbacks do nothing.
 */
package app.account

import app.callback2.ResponseCallback
import mvp.LoadingView
import mvp.MineView
import com.evtatra.main.request.bean.TraceMomentBean
import java.lang.ref.WeakReference

class ViewRefTraceCallback(private val viewRef: WeakReference<LoadingView>) : ResponseCallback {
    override fun onResult(value: Any) {
        (viewRef.get() as MineView?)?.run {
            hideLoadingView()
            showTraceMoment(value as TraceMomentBean)
        }
    }

    override fun onFailure(msg: String) {
        (viewRef.get() as MineView?)?.run {
            hideLoadingView()
            showMomentError(msg)
        }
    }
}

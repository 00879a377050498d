/*
 * Routes a select world request's ApiCallback result to the screen held through a weak reference.
 * Every outcome first hides the loading view. A SelectBean then goes to onSelectLoaded, any other
 * result, null included, goes to onCloseClick, and an error's message goes to onSelectError while
 * its code is ignored.
 */
package app.select

import app.callback2.ApiCallback
import com.evtatra.main.select.bean.SelectBean
import java.lang.ref.WeakReference
import mvp.LoadingView
import selectworld.SelectWorldView

/**
 * Reports the select world requests to the screen: the loaded selection, or the end of a save,
 * which closes the screen. Does nothing once the view is gone.
 */
class SelectWorldLoadListener(private val viewRef: WeakReference<LoadingView>) : ApiCallback {
    override fun onResult(result: Any?) {
        // The weak reference lets the screen be collected while a request is in flight. The view
        // is cast to SelectWorldView, so the LoadingView passed in must be one.
        val view = viewRef.get() as SelectWorldView? ?: return
        view.hideLoadingView()
        if (result is SelectBean) {
            view.onSelectLoaded(result)
        } else {
            // A save answers with plain text; the selection is stored, so the screen closes.
            view.onCloseClick()
        }
    }

    override fun onError(code: Int, msg: String) {
        val view = viewRef.get() as SelectWorldView? ?: return
        view.hideLoadingView()
        view.onSelectError(msg)
    }
}

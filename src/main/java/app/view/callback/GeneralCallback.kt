/*
 * Relays a general request's outcome to a view held weakly; once the view is collected, results
 * and errors are dropped.
 */
package app.view.callback

import app.callback2.ApiCallback
import mvp.LoadingView
import app.select.SelectView
import java.lang.ref.WeakReference

class GeneralCallback(@JvmField val viewRef: WeakReference<LoadingView>) : ApiCallback {
    override fun onResult(result: Any?) {
        val view = viewRef.get()
        if (view != null) {
            view.hideLoadingView()
            // A null result hides loading but shows no content; a non-null result requires the
            // view to be a SelectView.
            if (result != null) (view as SelectView).showContent()
        }
    }

    override fun onError(code: Int, msg: String) {
        val view = viewRef.get()
        if (view != null) {
            // The code argument is unused, and the view must be a SelectView here.
            val selectView = view as SelectView
            selectView.hideLoadingView()
            selectView.showError(msg)
        }
    }
}

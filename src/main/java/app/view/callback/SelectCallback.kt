/*
 * Relays a selection request's outcome to a view held weakly, passing the result on as a
 * SelectBean when the view still exists.
 */
package app.view.callback

import app.callback2.ApiCallback
import mvp.LoadingView
import app.select.SelectView
import com.evtatra.main.select.bean.SelectBean
import java.lang.ref.WeakReference

class SelectCallback(@JvmField val viewRef: WeakReference<LoadingView>) : ApiCallback {
    override fun onResult(result: Any?) {
        val view = viewRef.get()
        if (view != null) {
            view.hideLoadingView()
            // Any non-null result must be a SelectBean and the view a SelectView, or the cast
            // throws; a null result only hides loading.
            if (result != null) (view as SelectView).showSelected(result as SelectBean)
        }
    }

    override fun onError(code: Int, msg: String) {
        val view = viewRef.get()
        if (view != null) {
            val selectView = view as SelectView
            // Loading is hidden before the error is shown, and the code argument is ignored.
            selectView.hideLoadingView()
            selectView.showSelectError(msg)
        }
    }
}

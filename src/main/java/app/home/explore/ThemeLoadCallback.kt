/*
 * Ends a theme request on a weakly held view that must also implement ThemeCallback. Success hides
 * the loading view and passes a non-null result on as the selected ThemeBean. An error hides the
 * loading view and passes the message to onThemeNameSet.
 */
package app.home.explore

import app.callback2.ApiCallback
import app.theme.ThemeCallback
import com.evtatra.main.theme.bean.ThemeBean
import mvp.LoadingView
import java.lang.ref.WeakReference

internal class ThemeLoadCallback(private val viewRef: WeakReference<LoadingView?>) : ApiCallback {
    override fun onResult(obj: Any?) {
        val view = viewRef.get()
        if (view != null) {
            view.hideLoadingView()
            if (obj != null) (view as ThemeCallback).onThemeSelected(obj as ThemeBean)
        }
    }

    override fun onError(code: Int, message: String) {
        val view = viewRef.get()
        if (view != null) {
            val callback = view as ThemeCallback
            callback.hideLoadingView()
            callback.onThemeNameSet(message)
        }
    }

}

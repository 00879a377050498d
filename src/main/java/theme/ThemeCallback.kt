/*
 * Delivers a theme request's result to a view held only weakly, hiding its loading view first. If
 * the view has been collected, the result is dropped. The view must also be a ThemeScreen, and
 * non-null success data must be a ThemeBean.
 */
package theme

import app.callback2.ApiCallback
import com.evtatra.main.theme.bean.ThemeBean
import mvp.LoadingView
import themeui.ThemeScreen
import java.lang.ref.WeakReference

class ThemeCallback(val viewRef: WeakReference<LoadingView?>) : ApiCallback {

    override fun onResult(data: Any?) {
        viewRef.get()?.run {
            hideLoadingView()
            // A null result only hides the loading view.
            if (data != null) {
                (this as ThemeScreen).onThemeNameSet(data as ThemeBean)
            }
        }
    }

    override fun onError(code: Int, msg: String) {
        viewRef.get()?.run {
            val screen = this as ThemeScreen
            screen.hideLoadingView()
            // The error message is handed to onThemeSelected; the error code is not used.
            screen.onThemeSelected(msg)
        }
    }
}

/*
 * Holds the view only through a weak reference, so a pending load does not keep a closed screen
 * alive.
 */
package presenters

import com.evtatra.main.request.bean.LanguageBean
import java.lang.ref.WeakReference
import mvp.LanguageView
import mvp.LoadingView

/**
 * Hands the available languages to the language screen; does nothing once the view is gone.
 */
class LanguageLoadListener(private val viewRef: WeakReference<LoadingView>) {
    fun onLoadSuccess(languages: List<LanguageBean>) {
        // The referenced view must be a LanguageView; a cleared reference returns here.
        val view = viewRef.get() as LanguageView? ?: return
        // Loading is hidden before the list is handed over.
        view.hideLoadingView()
        view.onLanguagesLoaded(languages)
    }
}

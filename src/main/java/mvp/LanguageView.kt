/*
 * Language callbacks: the loaded list on success, a message on failure.
 */
package mvp

import com.evtatra.main.request.bean.LanguageBean

/**
 * View of the language selection screen.
 */
interface LanguageView : LoadingView {
    fun onLanguagesLoaded(languageList: List<LanguageBean>)
    fun onLoadLanguagesFailed(msg: String)
}

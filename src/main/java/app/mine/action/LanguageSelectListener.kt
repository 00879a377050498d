package app.mine.action

import com.evtatra.main.adapter.LanguageAdapter
import com.evtatra.main.request.bean.LanguageBean
import com.evtatra.main.ui.mine.LanguageSelectionActivity

class LanguageSelectListener(val activity: LanguageSelectionActivity) : LanguageAdapter.LanguageSelectListener {
    override fun onLanguageSelected(bean: LanguageBean) {
        // Throws when the bean's languageName is null, which leaves selectedPosition unchanged.
        activity.selectedLanguage = bean?.languageName!!
        activity.selectedPosition = bean.code
    }
}

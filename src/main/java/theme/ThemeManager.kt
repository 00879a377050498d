package theme

import android.view.View
import android.widget.TextView
import org.alee.component.skin.service.ThemeSkinService

/**
 * Colours views with the colour that the current skin gives a colour resource, so light and dark
 * skins each show their own shade.
 */
class ThemeManager private constructor() {

    fun setTextColor(view: TextView, colorRes: Int) {
        view.setTextColor(ThemeSkinService.getInstance().currentThemeSkinPack.getColor(colorRes))
    }

    fun setBackgroundColor(view: View, colorRes: Int) {
        view.setBackgroundColor(ThemeSkinService.getInstance().currentThemeSkinPack.getColor(colorRes))
    }

    companion object {
        private val holder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ThemeManager() }

        @JvmStatic
        fun getInstance(): ThemeManager = holder
    }
}

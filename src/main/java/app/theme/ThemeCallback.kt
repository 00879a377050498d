/*
 * Callback for a view that, besides LoadingView's states, receives a chosen theme and a theme
 * name.
 */
package app.theme

import com.evtatra.main.theme.bean.ThemeBean
import mvp.LoadingView

interface ThemeCallback : LoadingView {

    fun onThemeSelected(theme: ThemeBean)

    fun onThemeNameSet(name: String)
}

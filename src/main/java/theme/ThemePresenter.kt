/*
 * Loads a space's themes through one ExploreCounter, giving the callback a weak reference to the
 * current view.
 */
package theme

import app.account.BasePresenter
import app.theme2.ExploreCounter

class ThemePresenter : BasePresenter() {
    val helper = ExploreCounter()

    fun getThemeList(themeSpaceId: String) {
        helper.loadThemes(themeSpaceId, app.home.explore.ThemeLoadCallback(java.lang.ref.WeakReference(getView())))
    }
}

/*
 * Keeps a tab's title and two colour resources, plus the three views that the tab layout assigns
 * after inflating the tab. select recolours the title through ThemeManager and shows or hides the
 * indicator.
 */
package tab

import android.view.View
import android.widget.TextView
import theme.ThemeManager

/**
 * One tab of the message TabLayout: its title and the colour resources of the normal and the
 * selected title. The views are filled in by TabLayout when it inflates the tab; iconRes is 0
 * for a tab without an icon, which is the only kind the layout has.
 */
class TabItem(
    val title: String,
    val normalColorRes: Int,
    val selectedColorRes: Int,
    val iconRes: Int
) {
    /**
     * All three views must be assigned before select runs. select reads titleView and indicator,
     * and a lateinit that is still unset throws.
     */
    lateinit var redDot: View
    lateinit var titleView: TextView
    lateinit var indicator: View

    /**
     * A selected tab shows its title in the selected colour (the current skin's) with the
     * indicator under it; an unselected one hides the indicator.
     */
    fun select(selected: Boolean) {
        val colorRes = if (selected) selectedColorRes else normalColorRes
        ThemeManager.getInstance().setTextColor(titleView, colorRes)
        // INVISIBLE rather than GONE keeps the indicator's space, so the tab's size stays the same
        // in both states.
        indicator.visibility = if (selected) View.VISIBLE else View.INVISIBLE
    }
}

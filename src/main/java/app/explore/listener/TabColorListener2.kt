/*
 * Keeps a TabLayout synced with a ViewPager and recolors the selected tab's custom TextView, while
 * also restoring the color of the tab being left.
 */
package app.explore.listener

import tracker.ActivityTracker
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

class TabColorListener2(
    private val selectedColor: Int,
    private val unselectedColor: Int,
    viewPager2: ViewPager
) : TabLayout.ViewPagerOnTabSelectedListener(viewPager2) {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // The super call is what moves the ViewPager to the tab, so it must stay.
        super.onTabSelected(tab)
        // Every tab needs a TextView as its custom view, or this cast throws.
        val tv = tab.customView as TextView
        tv.setTextColor(selectedColor)
        ActivityTracker.release()
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val tv = tab.customView as TextView
        tv.setTextColor(unselectedColor)
    }
}

/*
 * On the main search fragment's more-click, moves the host activity's pager to page 1, the second
 * page. The cast throws elsewhere.
 */
package app.search3

import app.search2.MoreClickListener
import com.evtatra.main.search.activity.MainSearchFragment
import com.evtatra.main.search.activity.NewMultiSearchActivity

class SwitchToTab1Action(
    private val fragment: MainSearchFragment
) : MoreClickListener {
    override fun onSelected() {
        val activity = fragment.activity as NewMultiSearchActivity
        activity.viewPager.currentItem = 1
    }
}

/*
 * Shows the centred title once the app bar has scrolled at least 30 dp and hides it only when the
 * bar is fully expanded again.
 */
package app.search2

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.evtatra.main.databinding.ActivitySearchBinding
import com.evtatra.main.search.SearchActivity
import kotlin.math.abs

/**
 * Scroll offset listener for AppBarLayout - shows/hides title text.
 */
class SearchOffsetListener(private val activity: SearchActivity) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        with(activity) {
            // The threshold is 30 dp rounded to pixels: at density 3.0 it is (90 + 0.5).toInt() =
            // 90 px. Offsets between 1 px and the threshold change nothing, so the title keeps its
            // last state.
            if (abs(verticalOffset) >= (resources.displayMetrics.density * 30f + 0.5f).toInt()) {
                (binding as ActivitySearchBinding).centerTitleView.visibility = View.VISIBLE
            } else if (verticalOffset == 0) {
                (binding as ActivitySearchBinding).centerTitleView.visibility = View.GONE
            }
        }
    }
}

/*
 * Tracks one drag-to-rest cycle per list with a flag. DRAGGING sets the flag, and the next IDLE
 * clears it and sends the list's contentDescription to AnalyticsTracker.
 */
package app.view

import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker

/**
 * Reports a list the user has scrolled, under its contentDescription, once it comes to rest after
 * a drag; lists with no description are not reported.
 */
class RecyclerScrollListener : RecyclerView.OnScrollListener() {
    /**
     * A fling or programmatic scroll that goes through SETTLING to IDLE without a drag is never
     * reported. SETTLING between a drag and IDLE leaves the flag set.
     */
    private var dragged = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            dragged = true
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE && dragged) {
            dragged = false
            val text = recyclerView.contentDescription?.toString()
            if (!TextUtils.isEmpty(text)) {
                AnalyticsTracker.getInstance().trackEvent(text)
            }
        }
    }
}

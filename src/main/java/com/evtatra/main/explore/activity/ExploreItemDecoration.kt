/*
 * Adds 10 dp of space below every RecyclerView item and leaves the other sides as the default
 * offsets set them.
 */
package com.evtatra.main.explore.activity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ExploreItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(rect, view, parent, state)
        val context = view.context
        // Converts 10 dp to pixels and rounds to nearest; at density 2.75, 27.5 + 0.5 gives 28 px.
        rect.bottom = (10 * context.resources.displayMetrics.density + 0.5f).toInt()
    }

}

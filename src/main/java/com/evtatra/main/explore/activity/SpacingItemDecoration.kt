/*
 * Adds a 20-pixel gap to the right of every RecyclerView item; super sets the other sides to zero,
 * and the value is in raw pixels, not dp.
 */
package com.evtatra.main.explore.activity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(spacing: Rect, child: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(spacing, child, parent, state)
        spacing.right = 20
    }
}

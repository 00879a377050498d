/*
 * Gives only the final adapter item of a RecyclerView an extra bottom offset, while every other
 * item keeps the default offsets.
 */
package com.evtatra.main.explore.activity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BottomSpaceDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // 只为最后一个项目添加底部边距
        if (parent.getChildLayoutPosition(view) == state.itemCount - 1) {
            // Converts 40 dp to pixels and rounds: at density 2.75, 40 × 2.75 + 0.5 = 110.5, which
            // truncates to 110 px.
            outRect.bottom = (40 * view.context.resources.displayMetrics.density + 0.5f).toInt()
        }
    }
}

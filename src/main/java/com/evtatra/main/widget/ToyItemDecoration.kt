package com.evtatra.main.widget

import android.content.Context
import android.graphics.Color
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration
import divider.DividerBuilder
import sideline.DividerStyle

class ToyItemDecoration(context: Context) : Y_DividerItemDecoration(context) {
    override fun c(): DividerBuilder {
        val color = Color.parseColor("#333333")
        // Visible 0.5-wide line in #333333.
        val divider = DividerStyle(true, color, 0.5f)
        // Not drawn, so its colour and zero width have no effect.
        val blank = DividerStyle(false, -10066330, 0f)

        // Only the bottom side draws a visible line.
        val builder =
            DividerBuilder(blank, blank, blank, divider)

        return builder
    }
}

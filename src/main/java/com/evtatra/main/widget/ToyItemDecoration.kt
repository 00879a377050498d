/*
 * Gives every list item the same divider, built anew on each getDivider call because itemPosition
 * is not read. One enabled Y_SideLine uses the color parsed from "#333333", and disabled
 * Y_SideLine values fill the other three sides.
 */
package com.evtatra.main.widget

import android.content.Context
import android.graphics.Color
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration
import com.yanyusong.y_divideritemdecoration.Y_Divider
import com.yanyusong.y_divideritemdecoration.Y_SideLine

class ToyItemDecoration(context: Context) : Y_DividerItemDecoration(context) {
    override fun getDivider(itemPosition: Int): Y_Divider {
        val color = Color.parseColor("#333333")
        val divider = Y_SideLine(true, color, 0.5f, 0f, 0f)
        val blank = Y_SideLine(false, -10066330, 0f, 0f, 0f)

        // Only the bottom side draws a visible line.
        val builder =
            Y_Divider(blank, blank, blank, divider)

        return builder
    }
}

/*
 * Smooth scroller that lines the target item's start edge up with the list's start edge on both
 * axes. It logs each distance whose scroll time is computed.
 */
package com.evtatra.main.widget

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller
import app.log.LogUtils

class TopSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int = SNAP_TO_START

    override fun getHorizontalSnapPreference(): Int = SNAP_TO_START

    override fun calculateTimeForScrolling(dx: Int): Int {
        LogUtils.log("dx=$dx")
        return super.calculateTimeForScrolling(dx)
    }
}

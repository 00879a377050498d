/*
 * Flexbox layout manager that reports no vertical scrolling, so its RecyclerView never scrolls
 * vertically.
 */
package com.evtatra.main.explore.activity

import android.content.Context
import com.google.android.flexbox.FlexboxLayoutManager

class NonScrollingFlexLayoutManager(context: Context) : FlexboxLayoutManager(context) {

    override fun canScrollVertically(): Boolean {
        return false
    }
}

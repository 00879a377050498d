/*
 * Image view whose setRoundCorner turns on outline clipping with a RoundOutlineProvider built from
 * the given corner value, so drawn content is cut to that outline.
 */
package com.evtatra.main.select.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import outline.RoundOutlineProvider

class CornerImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    fun setRoundCorner(corner: Int) {
        clipToOutline = true
        outlineProvider = RoundOutlineProvider(corner)
    }
}

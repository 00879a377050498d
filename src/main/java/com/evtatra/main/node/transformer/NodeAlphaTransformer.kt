/*
 * Fades ViewPager2 pages by their offset from the center: the whole page dims linearly, while its
 * 3D label and name blur layer fade on a steeper slope.
 */
package com.evtatra.main.node.transformer

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.evtatra.main.R

import kotlin.math.abs

class NodeAlphaTransformer : ViewPager2.PageTransformer {
    private val alphaRatio = 0.5f

    override fun transformPage(page: View, position: Float) {
        page.apply {
            // Pages fade down to alphaRatio one position away from the center
            val pageAlpha = if (position < 0) {
                abs(1 + position * (1f - alphaRatio))
            } else {
                abs(1f + position * (alphaRatio - 1f))
            }
            alpha = pageAlpha
            // The label and blur reach 0 one position away while the page stays at 0.5; at
            // position 0.5 the page is 0.75 and these are 0.5.
            findViewById<TextView>(R.id.tv_3d)!!.alpha =
                if (position < 0) abs(position + 1) else abs(1 - position)
            val view = findViewById<RelativeLayout>(R.id.rl_node_name_blur)
            view!!.alpha = if (position < 0) abs(position + 1) else abs(1 - position)
        }
    }
}

// Stand-in for iielse imageviewer (com.github.iielse.imageviewer), which no registry serves: written
// from the app's calls.
package com.github.iielse.imageviewer.widgets

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs
import kotlin.math.min

/**
 * One-finger vertical drag of a page: the view follows the finger and shrinks; let go past 15% of
 * the height it is released (dismiss), otherwise it springs back.
 */
internal class DragDismissHelper(
    private val view: View,
    private val onDrag: (Float) -> Unit,
    private val onRestore: (Float) -> Unit,
    private val onRelease: () -> Unit
) {
    private val touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    /** Returns true while the gesture is a drag (then the view itself should not handle it). */
    fun onTouchEvent(event: MotionEvent, allowed: Boolean): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                dragging = false
            }
            MotionEvent.ACTION_POINTER_DOWN -> if (dragging) restore() else dragging = false
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downX
                val dy = event.rawY - downY
                if (!dragging && allowed && event.pointerCount == 1 && abs(dy) > touchSlop && abs(dy) > abs(dx) * 2) {
                    dragging = true
                    view.parent?.requestDisallowInterceptTouchEvent(true)
                }
                if (dragging) {
                    val fraction = min(1f, abs(dy) / view.height.coerceAtLeast(1))
                    view.translationX = dx
                    view.translationY = dy
                    view.scaleX = 1f - fraction * 0.3f
                    view.scaleY = view.scaleX
                    onDrag(fraction)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                dragging = false
                if (abs(view.translationY) > view.height * 0.15f) onRelease() else restore()
                return true
            }
        }
        return dragging
    }

    private fun restore() {
        dragging = false
        val fraction = min(1f, abs(view.translationY) / view.height.coerceAtLeast(1))
        view.animate().translationX(0f).translationY(0f).scaleX(1f).scaleY(1f).setDuration(200).start()
        onRestore(fraction)
    }
}

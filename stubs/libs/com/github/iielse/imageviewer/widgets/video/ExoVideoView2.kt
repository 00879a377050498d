// Stand-in for iielse imageviewer (com.github.iielse.imageviewer), which no registry serves: written
// from the app's calls.
package com.github.iielse.imageviewer.widgets.video

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.github.iielse.imageviewer.widgets.DragDismissHelper

/**
 * The viewer's video view: can be dragged away with one finger; listeners are told the drag.
 */
open class ExoVideoView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ExoVideoView(context, attrs, defStyle) {
    interface Listener {
        fun onDrag(view: ExoVideoView2, fraction: Float)
        fun onRestore(view: ExoVideoView2, fraction: Float)
        fun onRelease(view: ExoVideoView2)
    }

    private val listeners = mutableListOf<Listener>()
    private val dragHelper = DragDismissHelper(this,
        { f -> listeners.forEach { it.onDrag(this, f) } },
        { f -> listeners.forEach { it.onRestore(this, f) } },
        { listeners.forEach { it.onRelease(this) } })

    fun addListener(listener: Listener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (dragHelper.onTouchEvent(event, listeners.isNotEmpty())) return true
        super.onTouchEvent(event)
        return true
    }
}

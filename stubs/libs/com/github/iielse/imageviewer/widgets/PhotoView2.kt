// Stand-in for iielse imageviewer (com.github.iielse.imageviewer), which no registry serves: written
// from the app's calls.
package com.github.iielse.imageviewer.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.github.chrisbanes.photoview.PhotoView

/**
 * The viewer's photo: zooms like PhotoView and, unzoomed and while single touch is on, can be
 * dragged away with one finger.
 */
open class PhotoView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : PhotoView(context, attrs, defStyle) {
    interface Listener {
        fun onDrag(view: PhotoView2, fraction: Float)
        fun onRestore(view: PhotoView2, fraction: Float)
        fun onRelease(view: PhotoView2)
    }

    private val listeners = mutableListOf<Listener>()
    private var isSingleTouch = true
    private val dragHelper = DragDismissHelper(this,
        { f -> listeners.forEach { it.onDrag(this, f) } },
        { f -> listeners.forEach { it.onRestore(this, f) } },
        { listeners.forEach { it.onRelease(this) } })

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun setIsSingleTouch(singleTouch: Boolean) {
        isSingleTouch = singleTouch
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val allowed = isSingleTouch && listeners.isNotEmpty() && scale <= 1.01f
        if (dragHelper.onTouchEvent(event, allowed)) return true
        return super.onTouchEvent(event)
    }
}

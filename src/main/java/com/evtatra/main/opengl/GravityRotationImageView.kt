/*
 * Image view whose content is offset by a Scroller and which, when the isBack attribute is set,
 * crops and enlarges its image to overfill its bounds. Every constructor runs init, which creates
 * the Scroller before computeScroll can use it.
 */
package com.evtatra.main.opengl

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.Scroller

import androidx.appcompat.widget.AppCompatImageView

import com.evtatra.main.R

class GravityRotationImageView : AppCompatImageView {

    internal var rotationAngleY: Int = 0
    internal var rotationAngleX: Int = 0

    lateinit var mScroller: Scroller

    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        mScroller = Scroller(context)
        val densityDpi = context.resources.displayMetrics.density
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.GravityRotationImageView,
            defStyleAttr,
            0
        )
        val isBack: Boolean = array.getBoolean(R.styleable.GravityRotationImageView_isBack, false)
        // Beyond CENTER_CROP, scales the view 10% wider and 20% taller than its bounds.
        if (isBack) {
            scaleType = ImageView.ScaleType.CENTER_CROP
            scaleX = 1.1f
            scaleY = 1.2f
        }
        array.recycle()
    }

    override fun computeScroll() {
        super.computeScroll()
        // While a scroll runs, each pass moves the content to the scroller's current offset and
        // postInvalidate schedules the next pass, until computeScrollOffset returns false.
        if (mScroller.computeScrollOffset()) {
            val currX = mScroller.currX
            scrollTo(currX, mScroller.currY)
            postInvalidate()
        }
    }
}

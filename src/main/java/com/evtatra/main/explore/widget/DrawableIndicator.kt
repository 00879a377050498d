/*
 * Draws a page indicator from two bitmaps, one for the current page and one for every other page,
 * using pageSize and currentPosition from BaseIndicatorView. loadBitmap turns a drawable resource
 * into a bitmap at its intrinsic size. scaleBitmaps resizes those bitmaps to the IndicatorMargins
 * targets and copies their resulting pixel sizes into the width and height fields. onMeasure and
 * onDraw read only those fields and spacing, so scaleBitmaps must run before layout for the
 * measured size and drawn positions to match the bitmaps.
 */
package com.evtatra.main.explore.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.zhpan.indicator.base.BaseIndicatorView

class DrawableIndicator @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseIndicatorView(context!!, attrs, defStyleAttr) {

    var selectedBitmap: Bitmap? = null
    var unselectedBitmap: Bitmap? = null
    var spacing: Int = 0
    var selectedWidth: Int = 0
    var selectedHeight: Int = 0
    var unselectedWidth: Int = 0
    var unselectedHeight: Int = 0
    /**
     * Target sizes for scaleBitmaps; when null the bitmaps keep their size, but their dimensions
     * are still copied into the width fields.
     */
    var sizes: IndicatorMargins? = null

    /**
     * Returns null when ContextCompat yields no drawable; otherwise the drawable is bounded to the
     * whole canvas, so it fills a bitmap of exactly its intrinsic size.
     */
    fun loadBitmap(context: Context, @DrawableRes drawableResId: Int): Bitmap? {
        val drawable = ContextCompat.getDrawable(context, drawableResId) ?: return null
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    var scaleUnselected = true

    var scaleSelected = true
    fun scaleBitmaps() {
        selectedBitmap?.let {
            sizes?.let { margins ->
                if (it.isMutable && scaleSelected) {
                    selectedBitmap = Bitmap.createScaledBitmap(
                        it, margins.selectedWidth, margins.selectedHeight, true
                    )
                } else {
                    val width = it.width
                    val height = it.height
                    // Per-axis factor, e.g. a 20x10 bitmap with a 40x10 target gives 2.0 and 1.0.
                    val scaleWidth = margins.selectedWidth / width.toFloat()
                    val scaleHeight = margins.selectedHeight / height.toFloat()
                    val matrix = Matrix().apply {
                        postScale(scaleWidth, scaleHeight)
                    }
                    selectedBitmap = Bitmap.createBitmap(it, 0, 0, width, height, matrix, true)
                }
            }
        }
        // Sizes are read back from the bitmap actually produced, so measuring and drawing use real
        // pixel sizes rather than the requested targets.
        selectedBitmap?.let {
            selectedWidth = it.width
            selectedHeight = it.height
        }
        unselectedBitmap?.let {
            sizes?.let { margins ->
                if (it.isMutable && scaleUnselected) {
                    unselectedBitmap = Bitmap.createScaledBitmap(
                        it, margins.unselectedWidth, margins.unselectedHeight, true
                    )
                } else {
                    val width = it.width
                    val height = it.height
                    val scaleWidth = margins.unselectedWidth / it.width.toFloat()
                    val scaleHeight = margins.unselectedHeight / it.height.toFloat()
                    val matrix = Matrix().apply {
                        postScale(scaleWidth, scaleHeight)
                    }
                    unselectedBitmap = Bitmap.createBitmap(it, 0, 0, width, height, matrix, true)
                }
            }
        }
        unselectedBitmap?.let {
            unselectedWidth = it.width
            unselectedHeight = it.height
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A single page, or no pages, draws no indicator at all.
        if (pageSize <= 1) return
        if (selectedBitmap == null || unselectedBitmap == null) return
        for (i in 0 until pageSize) {
            val bitmap = when (i) {
                currentPosition -> selectedBitmap
                else -> unselectedBitmap
            }
            // Slots up to the current one are unselectedWidth+spacing apart, and later slots are
            // shifted by one selected width; e.g. unselected 10, selected 30, spacing 5, current 1
            // gives x = 0, 15, 50.
            val x = when {
                i < currentPosition -> (unselectedWidth + spacing) * i
                i == currentPosition -> (unselectedWidth + spacing) * i
                else -> spacing * i + unselectedWidth * (i - 1) + selectedWidth
            }
            // Each bitmap is centred vertically on its own height.
            val y = when (i) {
                currentPosition -> measuredHeight / 2 - selectedHeight / 2
                else -> measuredHeight / 2 - unselectedHeight / 2
            }
            bitmap?.run {
                canvas.drawBitmap(this, x.toFloat(), y.toFloat(), null)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val height = selectedHeight.coerceAtLeast(unselectedHeight)
        // Total width is pageSize-1 unselected slots plus one selected bitmap; with the numbers
        // above and three pages, (10+5)*2+30 = 60, which is where the last bitmap ends.
        val width = (unselectedWidth + spacing) * (pageSize - 1) + selectedWidth
        setMeasuredDimension(width, height)
    }

    class IndicatorMargins(
        var unselectedWidth: Int,
        var unselectedHeight: Int,
        var selectedWidth: Int,
        var selectedHeight: Int
    )
}

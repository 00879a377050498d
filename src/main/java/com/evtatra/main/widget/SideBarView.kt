/*
 * Draws the letters A to Z in a vertical column of equal-height rows and turns touches into letter
 * picks. onDraw lays the rows out from the current height and colours the selected row,
 * highlighted letters and the rest differently. onTouchEvent maps the touch y onto the same rows,
 * reports the letter and its visibility through LetterListener, and stores selectedIndex for the
 * next draw. setHighlightText and setLetterTouchListener feed it from outside.
 */
package com.evtatra.main.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.evtatra.main.R

/**
 * 侧边栏
 */
class SideBarView @JvmOverloads constructor(
    val mContext: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0
) : View(mContext, attrs, defStyleAttr) {

    /**
     * Callback for the host: setLetter gets the touched letter, and setLetterVisibility gets
     * View.VISIBLE on press and View.GONE on release.
     */
    interface LetterListener {
        fun setLetter(letter: String)
        fun setLetterVisibility(visibility: Int)
    }

    private var letterListener: LetterListener? = null

    private var touchIndex = 0
    /**
     * Saved by onDraw and read by onTouchEvent, so touches use the height of the last draw.
     */
    private var viewWidth = 0
    private var viewHeight = 0

    @SuppressLint("ResourceType")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 获取控件的宽高
        viewWidth = width
        viewHeight = height
        // Integer division: a 530 px height gives 530 / 26 = 20 px per row, and the 10 px left
        // over stay empty at the bottom.
        val perHeight = viewHeight / letters.size
        for (i in letters.indices) {
            // Centres the text: with a 40 px width and an 8 px wide letter, x = 20 - 4 = 16.
            var x = viewWidth / 2 - normalPaint!!.measureText(letters[i]) / 2
            // y is the text baseline at the bottom of row i, so row 0 sits on y = perHeight.
            var y = (i * perHeight + perHeight).toFloat()
            if (selectedIndex == i) {
                normalPaint!!.color = mContext.resources.getColor(R.color.color_F3F3F3, null)
            } else {
                // A highlighted letter leaves normalPaint unchanged, because it is drawn with
                // highlightPaint below even when it is selected.
                if (!highlightText.contains(letters[i])) {
                    normalPaint!!.color = mContext.resources.getColor(R.color.color_666666, null)
                }
            }
            canvas?.drawText(
                letters[i],
                x,
                y,
                if (highlightText.contains(letters[i])) highlightPaint!! else normalPaint!!
            )
        }
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Same row mapping as onDraw: with height 520, y = 45 gives 45 / 520 * 26 = 2.25,
        // truncated to 2, which is C. toInt truncates toward zero, so y = -10 gives -0.5 and lands
        // on row 0.
        touchIndex = (event!!.y / viewHeight * letters.size).toInt()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (touchIndex > -1 && touchIndex < letters.size) {
                    letterListener?.setLetterVisibility(View.VISIBLE)
                    letterListener?.setLetter(letters[touchIndex])
                    selectedIndex = touchIndex
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (touchIndex > -1 && touchIndex < letters.size) {
                    letterListener?.setLetter(letters[touchIndex])
                    selectedIndex = touchIndex
                }
            }
            MotionEvent.ACTION_UP -> {
                letterListener?.setLetterVisibility(View.GONE)
                selectedIndex = -1
            }
        }
        // Returning true for every event keeps the later MOVE and UP events of the gesture coming
        // to this view.
        return true
    }

    private var selectedIndex = -1

    private val letters = listOf(
        "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
        "S", "T", "U", "V", "W", "X", "Y", "Z"
    )

    /**
     * Declared before the paints because their initializers read it while the view is being
     * constructed.
     */
    private val textSize = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        11f,
        resources.displayMetrics
    )

    private var normalPaint: Paint? = Paint().apply {
        textSize = this@SideBarView.textSize
        color = Color.BLACK
        isAntiAlias = true
    }
    private var highlightPaint: Paint? = Paint().apply {
        textSize = this@SideBarView.textSize
        color = mContext.resources.getColor(R.color.color_666666, null)
        isAntiAlias = true
    }

    /**
     * Letters in this list are drawn with highlightPaint in place of normalPaint.
     */
    private var highlightText = listOf<String>()

    fun setHighlightText(letter: List<String>) {
        highlightText = letter
        invalidate()
    }

    fun setLetterTouchListener(listener: LetterListener) {
        letterListener = listener
    }
}

/*
 * Shows text cut to a set number of lines, ending in "... " and a colored, clickable action label.
 * The line limit, label and color come from styled attributes read once in init. While drawing, if
 * the layout has more lines than the limit, the view trims the text to make room for the label and
 * replaces its own text with the result. Touches then find the LinkClickableSpan under the finger
 * on down, drop it if the finger moves off, and call its onClick on up.
 */
package com.evtatra.main.explore.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.evtatra.main.R

import kotlin.math.ceil

import explore.guide.LinkClickableSpan

class MoreTextView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.MoreTextViewStyle
) :
    AppCompatTextView(context!!, attrs, defStyleAttr) {
    ///最多几行，aaa...全文
    private val maxLines: Int
    private val actionText: String?
    ///aaa...全文 中的全文的颜色
    private val actionColor: Int

    init {
        val typedArray = getContext().obtainStyledAttributes(
            attrs,
            R.styleable.MoreTextView, defStyleAttr, 0
        )
        // With the Int.MAX_VALUE default, lineCount can never exceed the limit, so onDraw leaves
        // the text untouched when the attribute is missing.
        maxLines = typedArray.getInt(R.styleable.MoreTextView_more_action_text_maxLines, Int.MAX_VALUE)
        actionText = typedArray.getString(R.styleable.MoreTextView_more_action_text)
        actionColor = typedArray.getColor(
            R.styleable.MoreTextView_more_action_text_color,
            Color.BLACK
        )
        typedArray.recycle()
        paint
    }

    /**
     * Handed to each LinkClickableSpan as onDraw builds it, so it must be set before the text is
     * truncated for the action label to carry it.
     */
    private var allSpanClickListener: LinkClickableSpan.LinkClickCallback? = null

    /**
     * Shifts the touch point by total padding and scroll into layout coordinates, e.g. x=120 with
     * 20 left padding and no scroll becomes 100, then maps it to a line and a character offset
     * there. Only LinkClickableSpan ranges are searched, and the first match wins.
     */
    private fun findClickSpan(widget: TextView, buffer: Spannable, event: MotionEvent): ClickableSpan? {
        var x = event.x.toInt()
        var y = event.y.toInt()
        x -= widget.totalPaddingLeft
        y -= widget.totalPaddingTop
        x += widget.scrollX
        y += widget.scrollY
        val layout = layout
        val line = layout.getLineForVertical(y)
        val off = layout.getOffsetForHorizontal(line, x.toFloat())
        val link = buffer.getSpans(off, off, LinkClickableSpan::class.java)
        return if (link.isEmpty()) {
            null
        } else link[0]
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (TextUtils.isEmpty(text)) {
            return
        }
        val maxLines: Int = this.maxLines
        if (lineCount > maxLines) {
            var lineEndIndex: Int
            val layout = layout
            val paint = layout.paint
            val width = layout.width
            // A separate layout of the full text with the same paint, width and spacing gives the
            // end offset of the last allowed line; with maxLines=3, getLineEnd(2) is where the
            // third line ends.
            val staticLayout = StaticLayout(
                text,
                paint,
                width,
                Layout.Alignment.ALIGN_NORMAL,
                layout.spacingMultiplier,
                layout.spacingAdd,
                false
            )
            lineEndIndex = staticLayout.getLineEnd(maxLines - 1)
            val lineText: CharSequence = text.subSequence(0, lineEndIndex)
            var actionTextWidth = 0
            var i = 1
            // Walks back from that end, adding single-character widths until they exceed the label
            // width rounded up; e.g. a 40.3-pixel label rounds to 41, and 12-pixel characters stop
            // the loop at i=4, since 48 > 41.
            while (true) {
                actionTextWidth += layout.paint.measureText(lineText[lineEndIndex - i].toString()).toInt()
                if (actionTextWidth > ceil(layout.paint.measureText(actionText).toDouble()).toInt()
                ) {
                    break
                }
                i++
            }
            // Drops the i measured characters plus one more before appending "... "; with
            // lineEndIndex=80 and i=4, characters 0 to 74 remain.
            var addEllipsisStr = lineText.subSequence(0, lineEndIndex - i - 1).toString() + "... "
            val spanFinal = SpannableStringBuilder(addEllipsisStr)
            val actionSpan = SpannableString(actionText)
            actionSpan.setSpan(
                ForegroundColorSpan(actionColor),
                0, actionSpan.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            actionSpan.setSpan(
                LinkClickableSpan(context, allSpanClickListener),
                0, actionSpan.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            spanFinal.append(actionSpan)
            text = spanFinal
        }
    }

    private var pressedSpan: LinkClickableSpan? = null
    private var handledTouch = false
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val text = text
        val spanText = Spannable.Factory
            .getInstance()
            .newSpannable(text)
        if (event.action == MotionEvent.ACTION_DOWN) {
            // The cast holds because findClickSpan returns only a LinkClickableSpan or null.
            pressedSpan = findClickSpan(this, spanText, event) as LinkClickableSpan?
            if (pressedSpan != null && pressedSpan is LinkClickableSpan) {
                handledTouch = true
                Selection.setSelection(
                    spanText, spanText.getSpanStart(pressedSpan),
                    spanText.getSpanEnd(pressedSpan)
                )
            } else handledTouch = super.onTouchEvent(event)
        }
        if (event.action == MotionEvent.ACTION_MOVE) {
            val newSpan = findClickSpan(this, spanText, event)
            if (pressedSpan != null && pressedSpan !== newSpan) {
                // finger has been moved to another span, remove the selection
                pressedSpan = null
                Selection.removeSelection(spanText)
            }
        }
        if (event.action == MotionEvent.ACTION_UP) {
            // A click fires only if the finger stayed on the span pressed at down; otherwise the
            // default touch handling decides the result.
            handledTouch = if (pressedSpan != null) {
                pressedSpan!!.onClick(this)
                true
            } else super.onTouchEvent(event)
            pressedSpan = null
            Selection.removeSelection(spanText)
        }
        return handledTouch
    }

    fun setOnAllSpanClickListener(onAllSpanClickListener: LinkClickableSpan.LinkClickCallback?) {
        this.allSpanClickListener = onAllSpanClickListener
    }
}

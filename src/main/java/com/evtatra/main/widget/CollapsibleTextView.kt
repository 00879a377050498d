/*
 * Shows text in an EditText that folds to five lines, with a toggle row, when the text runs
 * longer. Each layout pass checks the line count until the user first uses the toggle. A tap posts
 * a ToggleRunnable that flips between five lines and unlimited lines and swaps the icon.
 */
package com.evtatra.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.evtatra.main.R
import kotlin.jvm.JvmOverloads

class CollapsibleTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {
    private val maxCollapsedLines = 5

    private var descText: EditText
    private var operationLayout: LinearLayout
    private var toggleIcon: ImageView

    private var collapsed = false
    private var overflowing = false
    /**
     * Once true, onLayout stops re-evaluating, so a later setText keeps the user's expanded or
     * collapsed state.
     */
    private var manuallyToggled = false

    init {
        val view = View.inflate(context, R.layout.collapsible_textview_layout, this)
        descText = view.findViewById<View>(R.id.desc_tv) as EditText
        operationLayout = view.findViewById<View>(R.id.desc_op_ll) as LinearLayout
        toggleIcon = findViewById<View>(R.id.desc_op_iv) as ImageView
        operationLayout.setOnClickListener(this)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (!manuallyToggled) {
            // lineCount is only meaningful after layout, so the check runs here: 8 lines are
            // capped to 5 and show the toggle, while 3 lines hide it.
            if (descText.lineCount > maxCollapsedLines) {
                descText.maxLines = maxCollapsedLines
                operationLayout.visibility = VISIBLE
                collapsed = true
                overflowing = true
            } else {
                operationLayout.visibility = GONE
                overflowing = false
            }
        }
    }

    fun setText(content: String?) {
        descText.setText(content)
        requestLayout()
    }

    fun getEdiText(): EditText {
        return descText
    }

    override fun onClick(view: View) {
        post(ToggleRunnable())
    }

    inner class ToggleRunnable : Runnable {
        override fun run() {
            // Both branches require overflowing, so a run while the text fits changes nothing.
            if (overflowing && collapsed) {
                descText.maxLines = Int.MAX_VALUE
                toggleIcon.setImageResource(R.drawable.close_icon)
                collapsed = false
                manuallyToggled = true
            } else if (overflowing && !collapsed) {
                descText.maxLines = maxCollapsedLines
                toggleIcon.setImageResource(R.drawable.arrow_right)
                collapsed = true
                manuallyToggled = true
            }
        }
    }
}

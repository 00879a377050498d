package explore.guide

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat

/**
 * ClickableSpan without underline and with a transparent background that forwards clicks to a callback.
 */
class LinkClickableSpan(val context: Context, val callback: LinkClickCallback?) : ClickableSpan() {

    interface LinkClickCallback {
        fun onLinkClick()
    }

    override fun onClick(widget: View) {
        // Clicks do nothing when no callback is given.
        callback?.onLinkClick()
    }

    /**
     * The span keeps the text colour from the paint and only clears the background and underline.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.bgColor = ContextCompat.getColor(context, android.R.color.transparent)
        ds.isUnderlineText = false
    }
}

/*
 * Handles focus changes on a row's title field. On gaining focus it makes the field fully visible
 * and editable, saves the bean's nodeName as a baseline, reports focus with code 5 and opens the
 * keyboard. On losing focus it writes the trimmed text back to the bean and calls onLinkChanged
 * only if that text differs from the baseline.
 */
package app.clicks

import android.app.Activity
import android.content.Context
import android.text.method.TextKeyListener
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.evtatra.main.adapter.MomentFragmentWithFooterAdapter
import com.evtatra.main.request.bean.SpatialPatchListBean

class NameEditFocusListener(
    private val adapter: MomentFragmentWithFooterAdapter,
    private val contentViewHolder: MomentFragmentWithFooterAdapter.ContentViewHolder,
    private val bean: SpatialPatchListBean,
    private val position: Int
    ):View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        adapter.apply {
            if (hasFocus) {
                // Ellipsizing is cleared so the whole title shows while editing.
                contentViewHolder.titleView.ellipsize = null
                // A TextKeyListener with no capitalization and no autotext makes the view accept
                // typed input.
                contentViewHolder.titleView.keyListener = TextKeyListener(TextKeyListener.Capitalize.NONE, false)
                // currentText lives on the adapter and is shared by all rows; the last focused row
                // sets it.
                currentText = bean.nodeName
                val listener = itemEventListener
                if (listener != null) {
                    listener.onTitleFocus(contentViewHolder.titleView, bean,
                        position, 5)
                    val imm: InputMethodManager = (context as Activity).getSystemService(Context.INPUT_METHOD_SERVICE)
                            as InputMethodManager
                    util.KeyboardUtil.setFocusable(contentViewHolder.titleView, true, true)
                    imm.showSoftInput(contentViewHolder.titleView, InputMethodManager.SHOW_FORCED)
                }
            } else {
                // Focus is cleared explicitly before the text is read back.
                contentViewHolder.titleView.clearFocus()
                // trim with it <= ' ' drops leading and trailing spaces and control characters,
                // e.g. "  Park\n" becomes "Park".
                bean.nodeName = contentViewHolder.titleView.text.toString().trim { it <= ' ' }
                // E.g. baseline "Park" and text "Park " are equal after trimming, so no
                // onLinkChanged is sent.
                if (currentText != contentViewHolder.titleView.text.toString().trim { it <= ' ' }) {
                    itemEventListener?.onLinkChanged(contentViewHolder.titleView.text.toString().trim { it <= ' ' },
                        position)
                }
            }
        }
    }
}

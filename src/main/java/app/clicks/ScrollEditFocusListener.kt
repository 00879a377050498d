/*
 * Handles focus changes on a ScrollEditText content field. On gaining focus it passes the field,
 * item list, text list, from, position and limit to onContentFocus, then focuses the inner edit
 * text and opens the keyboard; on losing focus it stores the typed text into texts at position.
 */
package app.clicks

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.evtatra.main.adapter.MomentFragmentWithFooterAdapter
import com.evtatra.main.request.bean.SpatialPatchListBean
import com.evtatra.main.widget.ScrollEditText

class ScrollEditFocusListener(
    private val adapter: MomentFragmentWithFooterAdapter,
    private val editText: ScrollEditText,
    private val items: List<SpatialPatchListBean>,
    private val texts: MutableList<String?>?,
    private val from:Int,
    private val position: Int,
    private val label: String,
    private val limit: Int,
    ):View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        adapter.apply {
            if (hasFocus) {
                val listener = itemEventListener
                // The keyboard is opened only when an itemEventListener is set.
                if (listener != null) {
                    listener.onContentFocus(
                        editText,
                        items,
                        texts,
                        from,
                        position,
                        limit
                    )
                    val imm =
                        (context as Activity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Focus and keyboard go to the inner editText, not the ScrollEditText wrapper.
                    util.KeyboardUtil.setFocusable(editText.editText, true, true)
                    imm.showSoftInput(editText.editText, InputMethodManager.SHOW_FORCED)
                }
            } else {
                if (texts != null){
                    // Writes only for a non-null, non-empty list; position must still be below its
                    // size, e.g. size 3 with position 3 throws IndexOutOfBoundsException.
                    if(texts.size > 0)
                        texts[position] = editText.editText.text.toString()
                }
            }
        }
    }
}

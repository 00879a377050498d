/*
 * Handles focus changes on a row's link edit field. On gaining focus it reports the field, bean
 * and position to the adapter's itemEventListener with code 6 and opens the soft keyboard; on
 * losing focus it copies the typed text into the bean's linkContent.
 */
package app.clicks

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.evtatra.main.adapter.MomentFragmentWithFooterAdapter
import com.evtatra.main.request.bean.SpatialPatchListBean

class LinkEditFocusListener(
    private val adapter: MomentFragmentWithFooterAdapter,
    private val contentViewHolder: MomentFragmentWithFooterAdapter.ContentViewHolder,
    private val bean: SpatialPatchListBean,
    private val position: Int
    ):View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        adapter.apply {
            if (hasFocus) {
                val listener = itemEventListener
                // Without an itemEventListener the field takes focus but no keyboard is opened.
                if (listener != null) {
                    listener.onTitleFocus(contentViewHolder.connectionLineEditView, bean,
                        position, 6)
                    // The adapter's context is cast to Activity, so the adapter must be built with
                    // an Activity.
                    val imm = (context as Activity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    util.KeyboardUtil.setFocusable(contentViewHolder.connectionLineEditView, true, true)
                    imm.showSoftInput(contentViewHolder.connectionLineEditView, InputMethodManager.SHOW_FORCED)
                }
            } else {
                // Written back on every focus loss, changed or not, so the bean holds the last
                // edited text.
                bean.linkContent = contentViewHolder.connectionLineEditView.text.toString()
            }
        }
    }
}

/*
 * Tints the search underline view with one colour while the keyboard is shown and another once it
 * hides. On hiding, it also takes focus away from the search field, so `binding` must be non-null
 * for both callbacks.
 */
package app.search2

import app.util3.KeyboardVisibilityObserver
import com.evtatra.main.R
import com.evtatra.main.search.SearchActivity

class SearchFocusListener(private val activity: SearchActivity) : KeyboardVisibilityObserver.KeyboardVisibilityListener {
    override fun onKeyboardHidden() {
        activity.binding!!.lineView.setBackgroundColor(activity.resources.getColor(R.color.color_input_normal, null))
        activity.binding!!.search.clearFocus()
    }

    override fun onKeyboardShown() {
        activity.binding!!.lineView.setBackgroundColor(activity.resources.getColor(R.color.color_tag_bg, null))
    }
}

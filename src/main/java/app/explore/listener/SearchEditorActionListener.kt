/*
 * Handles editor actions for two screens chosen by requestCode. Code 0 delegates to a static
 * handler on LinesEditDetailsActivity and returns its answer. Any other code treats the activity
 * as SearchActivity and starts a search on the search key.
 */
package app.explore.listener

import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.explore.activity.LinesEditDetailsActivity
import com.evtatra.main.search.SearchActivity

class SearchEditorActionListener(
    private val activity: BaseMVPActivity<*, *>,
    private val requestCode: Int
) : TextView.OnEditorActionListener {
    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (requestCode) {
            0 -> return LinesEditDetailsActivity.onEditTagEditorAction(
                activity as LinesEditDetailsActivity,
                textView,
                actionId,
                event
            )

            else -> {
                activity as SearchActivity
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val binding = activity.binding
                    // Clearing the key listener makes the field read-only, which lets the ellipsis
                    // take effect.
                    binding!!.search.keyListener = null
                    binding!!.search.ellipsize = TextUtils.TruncateAt.END//当一个输入框不能输入文字的时候，才给EditText加上省略号显示
                    // Surrounding spaces are trimmed before searching, and results always start
                    // from page 1.
                    val searchText = binding!!.search.text.trim().toString()
                    activity.loadSearchPage(searchText, 1)
                }
                // True is returned for every action on the search screen, including non-search
                // ones, so the default handling never runs there.
                return true
            }
        }

    }
}

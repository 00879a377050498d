/*
 * Editor action listener shared by two screens, chosen by mode. Mode 0 treats the activity as the
 * multi-search screen and reacts only to the search key. Any other mode treats it as the login
 * screen. Both paths hide the soft keyboard, and fall back to the content frame's window token
 * when nothing has focus. The casts throw if the activity does not match the mode.
 */
package app.search3

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.search.activity.NewMultiSearchActivity
import com.evtatra.main.ui.login.LoginActivity
import java.util.Objects

class SearchEditorActionListener(
    private val activity: BaseMVPActivity<*, *>,
    private val mode: Int
) : TextView.OnEditorActionListener {

    override fun onEditorAction(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        when (mode) {
            0 -> {
                val activity = activity as NewMultiSearchActivity
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // On the search key, results are shown and history is hidden. The keyboard is
                    // then hidden and the recent search is saved, before the search is scheduled.
                    activity.binding!!.resultLayout.visibility = View.VISIBLE
                    activity.binding!!.historyLayout.visibility = View.GONE
                    val imm =
                        Objects.requireNonNull(activity.getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager
                    val view = activity.currentFocus
                    if (view != null) {
                        imm.hideSoftInputFromWindow(
                            view.windowToken,
                            0
                        )
                    } else {
                        imm.hideSoftInputFromWindow(
                            activity.findViewById<FrameLayout>(android.R.id.content)!!.windowToken,
                            0
                        )
                    }
                    activity.saveRecentSearch()
                    // Label search may be on while the label field is blank after trimming. In
                    // that case it is turned off and the tabs and fragments reload first, so the
                    // search below runs with labelSearch false.
                    if(activity.labelSearch) {
                        val searchMobileEdit = activity.binding!!.labelView.text
                        val userInput = searchMobileEdit.trim().toString()
                        if (userInput.isEmpty()) {
                            activity.labelSearch = false
                            activity.reloadTabsAndFragments()
                        }
                    }
                    val keyword = activity.binding!!.searchView.text
                    // The keyword is trimmed, and an empty keyword is still passed on.
                    activity.scheduleSearch(keyword.trim().toString(), activity.labelSearch)
                }
            }
            else -> {
                // The action id is not checked here, so any editor action starts a login attempt.
                val activity = activity as LoginActivity
                val imm =
                    Objects.requireNonNull(activity.getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager
                val view = activity.currentFocus
                if (view != null) {
                    imm.hideSoftInputFromWindow(
                        view.windowToken,
                        0
                    )
                } else {
                    imm.hideSoftInputFromWindow(
                        activity.findViewById<FrameLayout>(android.R.id.content)!!.windowToken,
                        0
                    )
                }
                activity.attemptLogin()
            }
        }
        // Every action is reported as consumed in both modes.
        return true
    }
}

/*
 * Serves as the (position, keyword) callback for a picked search term. It puts the keyword in the
 * search box with the cursor at its end, shows results instead of history, saves the recent
 * search, leaves label mode if it was on, schedules the search and closes the soft keyboard.
 */
package app.search3

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import com.evtatra.main.search.activity.NewMultiSearchActivity

/**
 * 搜索关键词选择回调：填入输入框、执行搜索并收起软键盘。
 */
internal class SearchKeywordPicked(
    private val activity: NewMultiSearchActivity,
) : Function2<Int, String, Unit> {
    override fun invoke(position: Int, name: String) {
        val t = name
        val b = NewMultiSearchActivity.bindingOf(activity)
        b.searchView.setText(t)
        // Puts the cursor after the last character; for "abc" that is index 3.
        b.searchView.setSelection(t.length)
        b.resultLayout.visibility = View.VISIBLE
        b.historyLayout.visibility = View.GONE
        activity.saveRecentSearch()
        if (activity.labelSearch) {
            activity.labelSearch = false
            activity.reloadTabsAndFragments()
        }
        // Runs after the label-mode reset above, so it is passed the flag as that reset left it.
        activity.scheduleSearch(t, activity.labelSearch)
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = activity.currentFocus
        // Hiding the keyboard needs a window token, so this uses the focused view's token and
        // falls back to the content root when nothing has focus.
        if (view != null) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        } else {
            imm.hideSoftInputFromWindow(activity.findViewById<FrameLayout>(android.R.id.content)!!.windowToken, 0)
        }
    }
}

/*
 * Switches the search screen's sections after each text change. Empty text shows history and hides
 * suggestions, results and the clear button; non-empty text shows the clear button and hides
 * history.
 */
package app.search3

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.evtatra.main.search.activity.NewMultiSearchActivity

/**
 * 搜索输入框文本监听：按输入是否为空切换各区域的显示。
 */
internal class SearchTextWatcher(
    private val activity: NewMultiSearchActivity,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // ignore
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // ignore
    }

    override fun afterTextChanged(s: Editable?) {
        val b = NewMultiSearchActivity.bindingOf(activity)
        // Reads searchView directly instead of s. Results become INVISIBLE, so they keep their
        // space, and the non-empty branch leaves suggestions and results as they were.
        if (b.searchView.text.toString().isEmpty()) {
            b.suggestLayout.visibility = View.GONE
            b.resultLayout.visibility = View.INVISIBLE
            b.historyLayout.visibility = View.VISIBLE
            b.clearButton.visibility = View.GONE
        } else {
            b.clearButton.visibility = View.VISIBLE
            b.historyLayout.visibility = View.GONE
        }
    }
}

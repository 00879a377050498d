/*
 * Keeps the search screen's icon, results list and history panel in step with the field's text,
 * checking only the text as it stands after each change.
 */
package app.search2

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.evtatra.main.search.SearchActivity

class SearchInputWatcher(private val activity: SearchActivity) : TextWatcher {
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(editable: Editable?) {
        val keyword = activity.binding!!.search.text.toString()
        // `isBlank` treats whitespace-only input such as "  " as empty, so the icon, results and
        // history are hidden first and history may then be shown again.
        if (keyword.isBlank()) {
            activity.binding!!.searchIcon.visibility = View.GONE
            activity.binding!!.searchRv.visibility = View.GONE
            activity.binding!!.historyLayout.visibility = View.GONE

            // With `searchType` 1, history reappears on any blank input; with any other type it
            // reappears only while `hasKeyword` is true.
            if (activity.searchType == 1) {
                activity.binding!!.historyLayout.visibility = View.VISIBLE
            } else {
                if (activity.hasKeyword) {
                    activity.binding!!.historyLayout.visibility = View.VISIBLE
                }
            }
        } else {
            activity.binding!!.searchIcon.visibility = View.VISIBLE
        }
    }
}

/*
 * Shows the search screen's image view while the field holds any text. It sets the view to GONE
 * when the field is empty or null. The other two watcher callbacks do nothing.
 */
package app.friends

import com.evtatra.main.databinding.ActivityFriendSearchBinding
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.evtatra.main.friends.SearchFriendActivity

class SearchFriendTextWatcher(
    private val activity: SearchFriendActivity
) : TextWatcher {

    override fun afterTextChanged(inputText: Editable?) {
        // No trim is done here, so a single space still counts as text and shows the view.
        if (inputText?.toString()?.isNotEmpty() == true) {
            (activity.binding as ActivityFriendSearchBinding).imageView.visibility = View.VISIBLE
        } else {
            (activity.binding as ActivityFriendSearchBinding).imageView.visibility = View.GONE
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}

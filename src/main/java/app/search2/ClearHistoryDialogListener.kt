/*
 * On confirm, deletes the stored search history for the current search type and empties the
 * history tags shown on the search page; cancel does nothing.
 */
package app.search2

import android.view.View
import app.util3.KvStore
import com.evtatra.main.search.SearchActivity
import com.evtatra.main.widget.CommonDialogFragment
import app.ui3.UserInfo
import java.util.ArrayList

/**
 * Dialog callback for clearing search history.
 */
class ClearHistoryDialogListener(private val activity: SearchActivity) : CommonDialogFragment.DialogCallback {
    override fun onConfirm() {
        when (activity.searchType) {
            // Search type 0 keys history by user id alone; every other type also adds the friend
            // user id, so each friend's history is cleared separately.
            0 -> KvStore.remove(UserInfo.instance.userId + "recentlyRecord")
            else -> KvStore.remove(
                UserInfo.instance.userId + activity.friendUserId + "recentlyFriendWorldRecord"
            )
        }
        // Clearing the shown tags and hiding the section keeps the page in step with the removed
        // store entry.
        activity.binding!!.tagFlowLayout.setData(ArrayList())
        activity.binding!!.historyLayout.visibility = View.GONE
        activity.hasKeyword = false
    }

    override fun onCancel() {}
}

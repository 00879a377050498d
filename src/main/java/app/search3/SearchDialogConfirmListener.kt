/*
 * Confirm handler for the clear-history dialog. It deletes the stored recent-search entry for the
 * current space, empties the history adapter and hides the history layout. Cancel does nothing.
 */
package app.search3

import android.view.View
import app.util3.KvStore
import com.evtatra.main.search.activity.NewMultiSearchActivity
import com.evtatra.main.widget.CommonDialogFragment

class SearchDialogConfirmListener(
    private val activity: NewMultiSearchActivity
) : CommonDialogFragment.DialogCallback {

    override fun onCancel() {}

    override fun onConfirm() {
        // An access type of 5 picks the recentlyKey template. Any other value picks the external
        // one. Each template is formatted with the space id.
        if (activity.accessType == 5) {
            KvStore.remove(
                String.format(activity.recentlyKey, activity.spaceId)
            )
        } else {
            KvStore.remove(
                String.format(activity.externalRecentlyKey, activity.spaceId)
            )
        }
        activity.recentlyAdapter?.run {
            setData(arrayListOf())
        }

        NewMultiSearchActivity.bindingOf(activity).historyLayout.visibility = View.GONE
    }
}

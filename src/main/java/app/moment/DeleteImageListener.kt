/*
 * Handles the delete-image dialog. Confirming removes the patch at position, refreshes the list,
 * and then either shows the empty view or rechecks duplicate names and rewrites the user's draft.
 * Cancelling only clears the item's delete flag.
 */
package app.moment

import android.view.View
import android.widget.ImageView
import com.evtatra.main.request.bean.MomentBean
import com.evtatra.main.ui.moment.MomentActivity
import com.evtatra.main.widget.CommonDialogFragment
import app.util3.KvStore
import app.ui3.UserInfo

class DeleteImageListener(private val activity: MomentActivity, private val position: Int, private val imageView: ImageView) : CommonDialogFragment.DialogCallback {
    override fun onCancel() {
        if (activity.adapter != null) {
            activity.adapter!!.beans[position].delete = false
            activity.adapter!!.notifyDataSetChanged()
        }
    }

    override fun onConfirm() {
        if (position < activity.spatialPatchList!!.size) {
            activity.spatialPatchList!!.removeAt(position)
            if (position > 0) {
                // Clears the link content of the patch before the removed one. At publish time, a
                // blank patch is only kept when the patch before it has link content.
                activity.spatialPatchList!![position - 1].linkContent = null
            }
            activity.adapter?.notifyItemRemoved(position)
            activity.adapter?.notifyDataSetChanged()
            activity.refreshFooter()
        }

        imageView.visibility = View.GONE
        if (activity.spatialPatchList!!.size == 0) {
            activity.showEmptyView()
        } else {
            // The name check restarts next to the gap. Removing index 0 checks the name now at
            // index 0, starting from 0. Removing index 3 checks the name at index 2, starting from
            // 2.
            MomentNodeNameChecker.markRepeatedNames(activity, activity.spatialPatchList!!, if (position == 0) activity.spatialPatchList!![position].nodeName else activity.spatialPatchList!![position - 1].nodeName, if (position == 0) 0 else position - 1)
            activity.adapter?.notifyDataSetChanged()
            activity.updateSubmitState()

            val momentBean = MomentBean(activity.spatialPatchList!!)
            // The per-user draft is only rewritten while patches remain. When the list becomes
            // empty, the stored draft is left as it was.
            KvStore.remove(UserInfo.getInstance().userId + "_moment_draft_key")
            KvStore.putParcelable(UserInfo.getInstance().userId + "_moment_draft_key", momentBean)
        }
    }
}

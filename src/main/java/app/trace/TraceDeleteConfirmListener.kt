package app.trace

import android.text.TextUtils
import app.ui3.UserInfo
import app.util3.KvStore
import com.evtatra.main.R
import com.evtatra.main.request.bean.DataBean
import com.evtatra.main.trace.TraceFragment
import com.evtatra.main.widget.CommonDialogFragment

class TraceDeleteConfirmListener(private val fragment: TraceFragment, private val position: Int, private val beans: MutableList<DataBean>) : CommonDialogFragment.DialogCallback {
    override fun onConfirm() {
        if (position >= beans.size) return
        // Items with an instance id are removed through the presenter; the draft is removed from
        // local storage instead.
        if (!TextUtils.isEmpty(beans[position].instanceId)) {
            fragment.presenter!!.removeTrace(arrayOf(beans[position].instanceId!!))
        } else {
            // an item without instance id is the locally stored draft
            KvStore.remove("${UserInfo.getInstance().userId}_moment_draft_key")
            // Sets the fragment's loading flag after the draft is removed.
            fragment.isLoading = true
        }
        // The bounds check keeps a stale position from throwing when the list has already shrunk.
        if (position < beans.size) {
            beans.removeAt(position)
            fragment.adapter?.let {
                it.notifyItemRemoved(position)
                it.notifyItemRangeChanged(0, 1)
                it.notifyDataSetChanged()
                it.items?.let { list ->
                    if (list.isEmpty()) {
                        fragment.showState(fragment.emptyCode, fragment.resources.getString(R.string.no_content))
                    }
                }
            }
        }
    }

    override fun onCancel() {
        // Cancelling clears only the delete marker of the item at this position, if the list still
        // has one there, and redraws it.
        fragment.adapter?.items?.let { if (position < it.size) (it[position] as DataBean).delete = false }
        fragment.adapter?.notifyItemChanged(position)
    }
}

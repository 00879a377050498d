/*
 * Handles three click actions chosen by code. Code 0 forwards a child-view click in a list to the
 * adapter's item-child listener, and 1 checks a patch element through ElementCheckApi, with
 * NodeDetailsCallback handling the reply. Any other code copies the About screen's email text to
 * the clipboard and toasts a confirmation. Owner and payload are cast per branch, so they must
 * match the code.
 */
package app.listeners2

import android.content.ClipboardManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.legal.ElementCheckApi
import app.clicks.NodeDetailsCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtatra.main.R
import com.evtatra.main.adapter.MomentFragmentWithFooterAdapter
import com.evtatra.main.request.bean.SpatialPatchListBean
import com.evtatra.main.ui.mine.AboutUsActivity
import app.log.ToastUtils

class MultiActionClickListener(
    private val owner: Any,
    private val payload: Any,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val vh = owner as BaseViewHolder
                val adapter = payload as BaseQuickAdapter<*, *>
                val position = vh.bindingAdapterPosition
                // A holder with no adapter position, such as one being removed, drops the click.
                if (position != RecyclerView.NO_POSITION) {
                    adapter.getOnItemChildClickListener()?.onItemChildClick(adapter, v, position)
                }
            }
            1 -> {
                val adapter = owner as MomentFragmentWithFooterAdapter
                val patchList = payload as SpatialPatchListBean
                // The patch list must carry an id or !! throws before any request is made.
                ElementCheckApi.instance.checkElement(
                    patchList.id!!,
                    NodeDetailsCallback(adapter, patchList)
                )
            }
            else -> {
                val activity = owner as AboutUsActivity
                val clipboardManager = payload as ClipboardManager
                val binding = activity.binding
                // The binding is cast to the About screen's binding to read the email view's text,
                // which is what gets copied.
                val content = (binding as com.evtatra.main.databinding.ActivityAboutUsBinding).emailIdView.text.toString()
                activity.copyToClipboard(clipboardManager, content)
                val message = activity.resources.getString(R.string.replicated)
                ToastUtils.showToastOnMainThread(activity, message)
            }
        }
    }
}

/*
 * Hands LoadMoreViewHelper the four footer state views by looking each one up by id in the
 * holder's item view. Because the ids belong to the library's own footer layout, the holder must
 * have been built from that layout.
 */
package app.loadmore

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtatra.main.R

/**
 * The default load more footer: the four state views of BRVAH's load more layout
 * (brvah_quick_view_load_more), one of which LoadMoreViewHelper shows at a time.
 */
class LoadMoreView : LoadMoreViewHelper() {

    override fun getCompleteView(holder: BaseViewHolder): View =
        holder.getView(R.id.load_more_load_complete_view)

    override fun getEndView(holder: BaseViewHolder): View =
        holder.getView(R.id.load_more_load_end_view)

    override fun getFailView(holder: BaseViewHolder): View =
        holder.getView(R.id.load_more_load_fail_view)

    override fun getLoadingView(holder: BaseViewHolder): View =
        holder.getView(R.id.load_more_loading_view)
}

/*
 * Binds search label beans to flow layout items. Each item's label is sanitized, the layout's
 * current keyword is highlighted in it, and a click dispatcher bound to the item is attached.
 */
package app.widget

import android.text.TextUtils
import android.widget.TextView
import app.cast.media.KeywordSanitizer
import app.explore.listener.ClickDispatcher
import com.evtatra.main.R
import com.evtatra.main.request.bean.SearchLabelBean
import com.evtatra.main.search.widget.SearchFlowLayout
import com.evtatra.main.utils.Utils
import com.evtatra.main.widget.flowlayout.FlowLayoutAdapter
import com.evtatra.main.widget.flowlayout.FlowLayoutAdapter.FlowLayoutViewHolder

class SearchTagAdapter(
    val mFlowLayout: SearchFlowLayout, datas: MutableList<SearchLabelBean>
) :
    FlowLayoutAdapter<SearchLabelBean>(datas) {
    /**
     * Every label uses the same item layout, whatever the data.
     */
    override fun getLayoutId(data: SearchLabelBean): Int {
        val item = data as SearchLabelBean?
        return R.layout.item_search_tag_layout
    }

    override fun convert(holder: FlowLayoutViewHolder, position: Int, data: SearchLabelBean, isSelected: Boolean) {
        val item = data as SearchLabelBean?
        val myName = KeywordSanitizer.sanitize(item?.labelName)
        // An empty sanitized name leaves the TextView's existing text untouched.
        if (!TextUtils.isEmpty(myName)) {
            val labelName = Utils.stringToHighLight(
                0,
                0,
                myName,
                14,
                mFlowLayout.keyword
            )
            (holder.getView(R.id.et) as TextView).text = labelName
        }
        // The listener is set even when the name is empty, so every item stays clickable.
        holder.getView(R.id.et)
            .setOnClickListener(ClickDispatcher(item, mFlowLayout, 5))
    }
}

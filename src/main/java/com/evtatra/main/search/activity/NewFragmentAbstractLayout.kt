/*
 * Shows the node block of a search result page, built like the article block. It has a title with
 * a formatted count, a fold image, a more link and a vertical list fed to a
 * NewFragmentSearchAdapter. showNodes keeps a reference to the given list in nodes, fills the
 * title and adapter, sets the highlight keyword and passes the node ids to ObjectVisitReporter.
 * clear hides the header views and empties the adapter but leaves nodes as it was.
 */
package com.evtatra.main.search.activity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.ViewClickListener
import app.search2.MoreClickListener
import app.search3.NodeClickHandler
import app.view.ObjectVisitReporter
import com.evtatra.main.R
import com.evtatra.main.databinding.NewFragmentAbstractResultLayoutBinding
import com.evtatra.main.request.bean.SearchNodeBean
import com.evtatra.main.utils.Utils

class NewFragmentAbstractLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    private var nodes: MutableList<SearchNodeBean>? = null
    private var binding: NewFragmentAbstractResultLayoutBinding? = null
    private var adapter: NewFragmentSearchAdapter? = null
    /**
     * Throws if read while binding is null; init assigns binding before any other access.
     */
    private val nonNullBinding
        get() = binding!!
    var moreClickListener: MoreClickListener? = null

    init {
        binding = NewFragmentAbstractResultLayoutBinding.inflate(LayoutInflater.from(context), this)
        addView(nonNullBinding.rootLayout)

        adapter = NewFragmentSearchAdapter(context, NodeClickHandler(this))
        nonNullBinding.recyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        nonNullBinding.recyclerView.adapter = adapter
        nonNullBinding.moreTextView.setOnClickListener(ViewClickListener(this, 14))
    }

    fun clear() {
        nonNullBinding.moreTextView.visibility = GONE
        nonNullBinding.titleTextView.visibility = GONE
        nonNullBinding.foldImageView.visibility = GONE
        adapter?.setItems(mutableListOf())
    }

    fun showNodes(nodes: MutableList<SearchNodeBean>, keyword: String?, isSpecial : Boolean, count : Int) {
        // Stores the caller's list itself, not a copy, so changes the caller makes to that list
        // later are seen through nodes.
        this.nodes = nodes
        // Visible only for counts above DEFAULT_INDEX + 5: a count of 6 shows the more link, a
        // count of 5 or less hides it.
        nonNullBinding.moreTextView.visibility =
            if (count > DEFAULT_INDEX + 5) VISIBLE else GONE
        nonNullBinding.titleTextView.visibility = VISIBLE
        nonNullBinding.foldImageView.visibility = VISIBLE
        nonNullBinding.titleTextView.text = Utils.getSearchTitle(isSpecial, Utils.formatCount(count),
            resources.getString(R.string.search_fragment_title), resources.getString(R.string.search_label_search_fragment_title))
        adapter?.setItems(nodes)
        // An empty or null keyword, or a special search, clears highlighting by passing an empty
        // string, so the adapter never receives null here.
        if (keyword.isNullOrEmpty() || isSpecial) {
            adapter?.setKeyword("")
        } else {
            adapter?.setKeyword(keyword)
        }
        // Collect the ids of the shown nodes for the visit report
        val ids = mutableListOf<String>()
        // Nodes with a null id are left out, so only non-null ids reach reportVisits.
        nodes.forEach { node ->
            ids.add(node.id ?: return@forEach)
        }
        ObjectVisitReporter.reportVisits(ids, 2)
    }

    fun setIMoreClickListener(listener: MoreClickListener) {
        moreClickListener = listener
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

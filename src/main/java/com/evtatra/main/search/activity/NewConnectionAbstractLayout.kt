/*
 * Builds one section of the search page that lists link results in a vertical RecyclerView, under
 * a title row with a "more" button and a fold icon. bindData sets the header from the total and
 * the sub-search flag, passes the keyword and display mode to the adapter, fills it, and reports
 * the node ids at both ends of every link as visits. clear hides the header and empties the list.
 * Row clicks go to a LinkClickHandler for this view, while clicks on "more" go through a
 * ClickDispatcher with code 11.
 */
package com.evtatra.main.search.activity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.ClickDispatcher
import com.evtatra.main.R
import com.evtatra.main.databinding.NewFragmentAbstractResultLayoutBinding
import com.evtatra.main.request.bean.SearchLinkBean
import com.evtatra.main.utils.Utils
import kotlin.jvm.JvmOverloads
import app.search2.MoreClickListener
import app.view.ObjectVisitReporter
import app.search3.LinkClickHandler

class NewConnectionAbstractLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Set in init. The field is public and mutable, and getBinding asserts it is non-null, so
     * setting it to null makes every method here throw.
     */
    @JvmField
    var binding: NewFragmentAbstractResultLayoutBinding? = null
    @JvmField
    var adapter: NewConnectionSearchAdapter?
    @JvmField
    var listener: MoreClickListener? = null

    init {
        // The binding inflates with this view as parent but does not attach the root, so addView
        // attaches it.
        binding = NewFragmentAbstractResultLayoutBinding.inflate(LayoutInflater.from(context), this)
        addView(getBinding().getRoot())

        // The adapter's action callback is a LinkClickHandler built on this layout.
        adapter = NewConnectionSearchAdapter(getContext(), LinkClickHandler(this))
        getBinding().recyclerView.setLayoutManager(
            LinearLayoutManager(
                getContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
        )
        getBinding().recyclerView.setAdapter(adapter)
        getBinding().moreTextView.setOnClickListener(ClickDispatcher(this, 11))
    }

    /**
     * Hides the title, the more button and the fold icon, and leaves the adapter with an empty
     * list.
     */
    fun clear() {
        getBinding().titleTextView.visibility = GONE
        getBinding().moreTextView.visibility = GONE
        getBinding().foldImageView.visibility = GONE
        adapter?.setItems(ArrayList())
    }

    fun bindData(links: List<SearchLinkBean>, keyword: String?, includeSub: Boolean, total: Int) {
        // "More" appears only when the total is above 5. A total of 5 hides it, and a total of 6
        // shows it.
        getBinding().moreTextView.visibility = if (total > 5) VISIBLE else GONE
        getBinding().titleTextView.visibility = VISIBLE
        getBinding().foldImageView.visibility = VISIBLE
        getBinding().titleTextView.text =
            Utils.getSearchTitle(
                includeSub, Utils.formatCount(total),
                getResources().getString(R.string.search_connection_title),
                getResources().getString(R.string.search_label_search_link_title)
            )
        // Keyword highlighting applies only to plain searches. In sub-search mode the adapter gets
        // an empty keyword and switches to statistics rows instead.
        if (keyword != null && !includeSub) {
            adapter?.setKeyword(keyword)
        } else {
            adapter?.setKeyword("")
        }
        adapter?.setStatisticsMode(includeSub)
        adapter?.setItems(links)
        // For each link the aNid and then the bNid are added, skipping nulls. Two links, one of
        // them without a bNid, report 3 ids with the code 2.
        val exposureList: MutableList<String?> = ArrayList<String?>()
        for (searchLinkBean in links) {
            val aNid = searchLinkBean.aNid
            if (aNid != null) {
                exposureList.add(aNid)
            }
            val bNid = searchLinkBean.bNid
            if (bNid != null) {
                exposureList.add(bNid)
            }
        }
        ObjectVisitReporter.reportVisits(exposureList, 2)
    }

    private fun getBinding(): NewFragmentAbstractResultLayoutBinding {
        return binding!!
    }

    /**
     * Stores the listener in the public field; the fragment sets it in initViews.
     */
    fun setIMoreClickListener(listener: MoreClickListener) {
        this.listener = listener
    }

    companion object {
        /**
         * Used as the default style attribute in the constructor.
         */
        const val DEFAULT_VALUE: Int = 0
    }
}

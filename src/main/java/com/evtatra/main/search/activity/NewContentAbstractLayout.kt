/*
 * Shows the article block of a search result page. It has a title with a formatted count, a fold
 * image, a more link and a vertical list of articles fed to a ContentSearchAdapter. The host calls
 * showArticles to fill and reveal the block, and clear to hide the header views and empty the
 * list. Both reuse the one adapter created at construction. Each showArticles call also passes the
 * ids of the given articles to ObjectVisitReporter.
 */
package com.evtatra.main.search.activity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.explore.listeners.ViewClickDispatcher
import app.search2.MoreClickListener
import app.search3.ArticleClickHandler
import app.view.ObjectVisitReporter
import com.evtatra.main.R
import com.evtatra.main.databinding.NewFragmentAbstractResultLayoutBinding
import com.evtatra.main.request.bean.SearchArticleBean
import com.evtatra.main.utils.Utils

class NewContentAbstractLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr : Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private var binding: NewFragmentAbstractResultLayoutBinding? = null
    private var adapter: ContentSearchAdapter? = null
    /**
     * Throws if read while binding is null; binding is assigned first in init, so every later
     * access finds it set.
     */
    private val nonNullBinding
        get() = binding!!
    var moreClickListener: MoreClickListener? = null
    init {
        binding = NewFragmentAbstractResultLayoutBinding.inflate(LayoutInflater.from(context), this)
        addView(nonNullBinding.rootLayout)

        adapter = ContentSearchAdapter(context, ArticleClickHandler(this))
        nonNullBinding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        nonNullBinding.recyclerView.adapter = adapter

        nonNullBinding.moreTextView.setOnClickListener(ViewClickDispatcher(this, 12))
    }

    fun clear() {
        nonNullBinding.titleTextView.visibility = GONE
        nonNullBinding.moreTextView.visibility = GONE
        nonNullBinding.foldImageView.visibility = GONE
        adapter?.setItems(mutableListOf())
    }

    fun showArticles(articles: List<SearchArticleBean>, keyword : String?, isSpecial: Boolean,  count : Int) {
        // The more link shows only when count exceeds DEFAULT_INDEX + 5: a count of 6 shows it, a
        // count of 5 hides it.
        nonNullBinding.moreTextView.visibility = if (count > DEFAULT_INDEX + 5) VISIBLE else GONE
        nonNullBinding.titleTextView.visibility = VISIBLE
        nonNullBinding.foldImageView.visibility = VISIBLE
        nonNullBinding.titleTextView.text = Utils.getSearchTitle(isSpecial, Utils.formatCount(count), resources.getString(R.string.search_article_title),
            resources.getString(R.string.search_label_search_article_title))
        adapter?.setItems(articles)
        // A null or empty keyword, or any special search, hands the adapter an empty string
        // instead, so after this call the adapter never holds a null keyword.
        if (keyword.isNullOrEmpty() || isSpecial) {
            adapter?.setKeyword("")
        } else {
            adapter?.setKeyword(keyword)
        }
        // Collect the ids of the shown articles for the visit report
        val ids = mutableListOf<String>()
        // Articles without an id are skipped rather than added, so ids a, null, b are reported as
        // [a, b].
        articles.forEach { article ->
            ids.add(article.id ?: return@forEach)
        }
        ObjectVisitReporter.reportVisits(ids, 3)
    }

    fun setIMoreClickListener(listener: MoreClickListener) {
        moreClickListener = listener
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

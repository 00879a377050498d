/*
 * Runs the multi-search screen from one search field. onInit reads spaceId, accessType and an
 * optional label from the intent, then builds the history list and a ViewPager2 of result pages in
 * code. It either starts a tag search at once or waits for input. A search never runs directly:
 * scheduleSearch posts a TextFlag on EventBus after 300 ms, and the result pages pick it up.
 * Recent keywords are stored as a JSON array in KvStore under a key formatted with spaceId. A
 * NameHolder event from the results restarts the search on that name.
 */
package com.evtatra.main.search.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.click.ClickHandler
import app.click.DispatchClickListener
import app.explore.listeners.ViewClickDispatcher
import app.model.NameHolder
import app.model2.TextFlag
import app.search3.SearchEditorActionListener
import app.search3.SearchKeywordPicked
import app.search3.SearchTextWatcher
import app.search4.MultiSearchPresenter
import app.util3.KvStore
import com.alibaba.fastjson.JSON
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.NewActivityMultiSearchBinding
import com.google.android.material.tabs.TabLayoutMediator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Multi-search: one keyword searched at once over nodes, links and tags of a space (accessType 5)
 * or of the outer worlds. The recent keywords of each space are kept under [recentlyKey] or
 * [externalRecentlyKey]; a tag search (started from a tag, [labelSearch]) searches what carries
 * that tag.
 */
class NewMultiSearchActivity : BaseMVPActivity<NewActivityMultiSearchBinding, MultiSearchPresenter>() {
    var spaceId: String? = null
    /**
     * Defaults to 5, the in-space search. Any other value selects the external recent-keyword key.
     */
    var accessType = 5
    /**
     * This is a format pattern whose %s receives spaceId, so each space keeps its own history. A
     * null spaceId formats as "null".
     */
    val recentlyKey = "multi_search_recently_%s"
    val externalRecentlyKey = "multi_search_external_recently_%s"
    var recentlyAdapter: RecentlySearchAdapter? = null
    /**
     * True only while the screen shows a tag search. It leaves out the tag page and shifts the
     * page ids by 10.
     */
    var labelSearch = false
    lateinit var viewPager: ViewPager2

    /** The keyword of the last search. */
    @get:JvmName("searchTextValue")
    var searchText: String = ""

    /**
     * Uses the main looper, so the delayed EventBus post runs on the UI thread and every pending
     * search can be cancelled with one call.
     */
    private val handler = Handler(Looper.getMainLooper())

    val isLabelSearch: Boolean
        get() = labelSearch

    fun getSearchText(): String = searchText

    override fun getViewBinding() = NewActivityMultiSearchBinding.inflate(layoutInflater)

    override fun createPresenter(): MultiSearchPresenter = MultiSearchPresenter()

    override fun onInit() {
        super.onInit()
        spaceId = intent.getStringExtra("spaceId")
        accessType = intent.getIntExtra("accessType", 5)
        val label = intent.getStringExtra("label")
        val b = binding!!
        // The recent keywords and the result pages live in the history and result panels.
        val historyView = RecyclerView(this)
        historyView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recentlyAdapter = RecentlySearchAdapter(this, SearchKeywordPicked(this))
        historyView.adapter = recentlyAdapter
        // The list fills the history panel under its clear action.
        b.historyLayout.addView(historyView, ConstraintLayout.LayoutParams(0, 0).apply {
            // Width and height 0 with both ends constrained make the list fill the space between
            // the clear action and the bottom of the panel.
            topToBottom = b.clearHistoryView.id
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        })
        // The pager must be stored in the lateinit field before reloadTabsAndFragments is first
        // called below.
        viewPager = ViewPager2(this)
        b.resultLayout.addView(viewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        b.searchView.addTextChangedListener(SearchTextWatcher(this))
        b.searchView.setOnEditorActionListener(SearchEditorActionListener(this, 0))
        b.clearButton.setOnClickListener(DispatchClickListener(this, 10))
        b.clearHistoryView.setOnClickListener(ViewClickDispatcher(this, 13))
        b.back.setOnClickListener(ClickHandler(this, 14))
        // History is loaded before the branch because the tag branch then hides the history panel
        // that loadRecentSearch may have shown.
        loadRecentSearch()

        if (!TextUtils.isEmpty(label)) {
            // Opened from a tag: search what carries it at once.
            labelSearch = true
            b.labelView.text = label
            b.labelView.visibility = View.VISIBLE
            b.historyLayout.visibility = View.GONE
            b.resultLayout.visibility = View.VISIBLE
            // Pages are rebuilt after labelSearch is set, so the tag page is left out and the page
            // ids start at 10.
            reloadTabsAndFragments()
            // label!! cannot fail here, because isEmpty has already ruled out null.
            scheduleSearch(label!!, true)
        } else {
            b.labelView.visibility = View.GONE
            b.resultLayout.visibility = View.INVISIBLE
            b.tabLayout.visibility = View.GONE
            // Without a tag, all three pages are still built but stay hidden until scheduleSearch
            // shows them.
            reloadTabsAndFragments()
        }
    }

    /**
     * Reads the stored recent keywords of this space into the history panel.
     */
    private fun loadRecentSearch() {
        val data = readRecentSearch()
        recentlyAdapter?.setData(data)
        // An empty history hides the whole panel, clear action included.
        binding!!.historyLayout.visibility = if (data.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Example: accessType 5 with spaceId "s1" gives multi_search_recently_s1, and accessType 3
     * gives multi_search_external_recently_s1.
     */
    private fun currentRecentlyKey(): String =
        String.format(if (accessType == 5) recentlyKey else externalRecentlyKey, spaceId)

    private fun readRecentSearch(): ArrayList<String> {
        val json = KvStore.getString(currentRecentlyKey())
        // No stored value gives an empty history instead of a parse of empty text.
        if (TextUtils.isEmpty(json)) return arrayListOf()
        // The parsed list is wrapped in a new ArrayList so the caller can add and remove items
        // whatever list type the parser returns.
        return ArrayList(JSON.parseArray(json, String::class.java))
    }

    /**
     * Puts the typed keyword first in the recent list, keeping at most 12 and no repeats.
     */
    fun saveRecentSearch() {
        // The keyword is read from the search field, not from searchText, so what is recorded is
        // the text at the time of the call.
        val keyword = binding!!.searchView.text.toString().trim()
        if (keyword.isEmpty()) return
        val data = readRecentSearch()
        // An earlier copy is removed before the keyword is re-added at the front, which keeps
        // entries unique: [b, a, c] with keyword a becomes [a, b, c].
        data.remove(keyword)
        data.add(0, keyword)
        // Entries are trimmed from the end, where the oldest are, so a 13th keyword pushes out the
        // last one.
        while (data.size > 12) {
            data.removeAt(data.size - 1)
        }
        KvStore.put(currentRecentlyKey(), JSON.toJSONString(data))
        recentlyAdapter?.setData(data)
    }

    /**
     * Rebuilds the result pages: all results, links and, unless this is a tag search, tags.
     */
    fun reloadTabsAndFragments() {
        // The titles decide the page count: two pages for a tag search and three otherwise.
        // createFragment maps index 2 and above to LabelFragment.
        val titles = arrayListOf(
            resources.getString(R.string.search_all_title),
            resources.getString(R.string.search_connection_title)
        )
        if (!labelSearch) {
            titles.add(resources.getString(R.string.search_label_title))
        }
        // These arguments are shared by every page: the space, and whether the search is in-space
        // (5) or external.
        val args = Bundle().apply {
            putString("spaceId", spaceId)
            putInt("accessType", accessType)
        }
        viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = titles.size

            override fun createFragment(position: Int): Fragment {
                val fragment = when (position) {
                    0 -> MainSearchFragment()
                    1 -> LinkFragment()
                    else -> LabelFragment()
                }
                // Each fragment gets its own copy of the arguments, so one page changing them
                // leaves the others untouched.
                fragment.arguments = Bundle(args)
                return fragment
            }

            // A rebuilt set of pages gets new ids, so the old fragments are not reused.
            override fun getItemId(position: Int): Long = (if (labelSearch) 10L else 0L) + position

            // This must agree with getItemId. For example, a tag search has 2 titles, so ids 10
            // and 11 are kept and ids 0 to 2 from an earlier set are dropped.
            override fun containsItem(itemId: Long): Boolean =
                itemId - (if (labelSearch) 10L else 0L) in 0 until titles.size
        }
        // A new mediator is attached on each rebuild, so the tabs are relabelled from the current
        // titles.
        TabLayoutMediator(binding!!.tabLayout, viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }

    /**
     * Searches keyword on every page after a short pause, so the pages built just before have
     * subscribed to the search event.
     */
    fun scheduleSearch(keyword: String, labelSearch: Boolean) {
        // The keyword is stored for getSearchText callers before the event fires.
        searchText = keyword
        val b = binding!!
        b.searchKeywordText.text = keyword
        b.tabLayout.visibility = View.VISIBLE
        b.resultLayout.visibility = View.VISIBLE
        b.emptyLayout.visibility = View.GONE
        // Cancels any search still pending, so quick successive calls post only the last keyword.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            // This runs 300 ms after the call, and onDestroy removes it if the screen closes
            // first.
            EventBus.getDefault().post(TextFlag(keyword, labelSearch))
        }, 300)
    }

    /**
     * A tapped tag on the results searches that tag's name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLabelEvent(event: NameHolder) {
        val b = binding!!
        b.searchView.setText(event.name)
        b.searchView.setSelection(event.name.length)
        b.historyLayout.visibility = View.GONE
        // Order matters here: the field is filled first because saveRecentSearch reads the keyword
        // from the field.
        saveRecentSearch()
        // A tag search turns into a normal one. The pages are rebuilt with the tag page and with
        // ids from 0 before the search is scheduled, so the new pages exist when the event is
        // posted.
        if (labelSearch) {
            labelSearch = false
            reloadTabsAndFragments()
        }
        // labelSearch is false at this point, whatever it was on entry.
        scheduleSearch(event.name, labelSearch)
    }

    override fun onDestroy() {
        // Drops the pending post, so no search event fires after the screen is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        /**
         * Gives callers outside the class the binding, and throws when the binding is null.
         */
        @JvmStatic
        fun bindingOf(activity: NewMultiSearchActivity): NewActivityMultiSearchBinding = activity.binding!!

        /**
         * Opens the multi-search of spaceId searching the tag label.
         */
        @JvmStatic
        fun start(context: Context, spaceId: String?, label: String?) {
            val intent = Intent(context, NewMultiSearchActivity::class.java)
            intent.putExtra("spaceId", spaceId)
            // accessType is always 5 here, so screens opened this way search within the space.
            intent.putExtra("accessType", 5)
            intent.putExtra("label", label)
            context.startActivity(intent)
        }

        @JvmStatic
        fun launch(context: Context, spaceId: String?, label: String?) {
            // Behaves exactly like start.
            start(context, spaceId, label)
        }
    }
}

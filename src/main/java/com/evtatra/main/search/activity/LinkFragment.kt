/*
 * Shows link search results in a paged list, with requests going through MultiSearchPresenter and
 * replies coming back through the SearchView callbacks. loadData reads the keyword and
 * label-search flag from the host activity and sends the first request. onSearchResult replaces
 * the list for the first page and appends to it for later pages. Scrolling to the bottom repeats
 * the request with the session id from the last reply. A TextFlag event on the bus resets
 * isFirstPage, the session id and load-more, then starts a fresh search.
 */
package com.evtatra.main.search.activity

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.databinding.MultiLinkResultLayoutBinding
import com.evtatra.main.explore.activity.NewLinkDetailsActivity
import com.evtatra.main.request.bean.MultiSearchBean
import com.evtatra.main.utils.Utils
import org.greenrobot.eventbus.Subscribe
import app.view.ObjectVisitReporter
import app.account.BasePresenter
import app.log.ToastUtils
import app.model2.TextFlag
import app.search4.MultiSearchPresenter
import search.SearchView
import org.greenrobot.eventbus.ThreadMode

class LinkFragment : BaseMVPFragment<MultiLinkResultLayoutBinding, MultiSearchPresenter>(), SearchView {
    private var spaceId: String? = null
    private var searchKeyword: String? = null
    private var isInnerSearch = false
    private var adapter: NewConnectionSearchAdapter? = null
    /**
     * Replaced in initData by the "accessType" argument, which falls back to the same 5 when that
     * argument is absent.
     */
    private var accessType: Int = 5

    /**
     * Starts as a millisecond timestamp, is replaced by each reply's sessionId, and is sent with
     * every request.
     */
    private var sessionId: String = System.currentTimeMillis().toString()
    /**
     * Decides whether a reply replaces or appends items, and whether an empty reply means end of
     * list.
     */
    private var isFirstPage = true

    companion object {}

    override fun initData() {
        val arguments = getArguments()
        if (arguments != null) {
            spaceId = arguments.getString("spaceId")
            accessType = arguments.getInt("accessType", 5)
        }
    }

    override fun initViews() {
        sessionId = System.currentTimeMillis().toString()

        // A click opens the link details only when the bean has an id; otherwise nothing happens.
        adapter = NewConnectionSearchAdapter(requireActivity()) { pos, bean ->
            bean.id?.let { connId ->
                NewLinkDetailsActivity.start(
                    requireContext() as Activity,
                    bean.nodeId,
                    connId,
                    bean.refType.toString(),
                    false,
                    0
                )
            }
        }

        binding!!.run {
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            recyclerView.adapter = adapter
            refreshLayout.setEnableLoadMore(true)
            // Pull-to-refresh is off, so each load-more gesture is the only path to another
            // requestSearch call.
            refreshLayout.setEnableRefresh(false)
            refreshLayout.setOnLoadMoreListener {
                requestSearch()
            }
        }
    }

    override fun loadData() {
        // Both casts throw if the host activity is not a NewMultiSearchActivity.
        searchKeyword = (mvpActivity as NewMultiSearchActivity).getSearchText()
        isInnerSearch = (mvpActivity as NewMultiSearchActivity).isLabelSearch
        requestSearch()
        // The skeleton stays visible until hideLoadingView is called
        binding!!.skeletonBinding.secondLayout.visibility = View.VISIBLE
    }

    override fun hideLoadingView() {
        binding!!.skeletonBinding.secondLayout.visibility = View.GONE
    }

    override fun showLoadingView() {}

    override fun onSearchResult(response: MultiSearchBean) {
        binding!!.run {
            refreshLayout.finishLoadMore()

            // An empty page after the first one means there is nothing more to load
            if (response.link.isNullOrEmpty() && !isFirstPage) {
                ToastUtils.showToastOnMainThread(context as Activity, (context as Activity).resources.getString(R.string.trace_end_of_list))
                // Load-more stays off until a new TextFlag event turns it back on.
                binding!!.refreshLayout.setEnableLoadMore(false)
                return
            }

            // The next requestSearch sends this id back.
            sessionId = response.sessionId.toString()
            searchKeyword?.let {
                adapter?.keyword = it
            }
            adapter?.run {
                statisticsMode = isInnerSearch
            }

            // An empty first reply leaves isFirstPage true, so a later empty reply shows the empty
            // layout again instead of the end-of-list toast.
            if (isFirstPage) {
                if (!response.link.isNullOrEmpty()) {
                    refreshLayout.isVisible = true
                    emptyLayout.isVisible = false
                    // As on the tag page: the pages after the first are appended.
                    isFirstPage = false
                } else {
                    refreshLayout.isVisible = false
                    emptyLayout.isVisible = true
                }
                // The title is built from the formatted linkTotal, with isInnerSearch passed along
                // with both title strings.
                textView.text = Utils.getSearchTitle(isInnerSearch, Utils.formatCount(response.linkTotal), resources.getString(R.string.search_connection_title), resources.getString(R.string.search_label_search_link_title))
                adapter?.run {
                    setItems(response.link)
                }
            } else {
                adapter?.run {
                    addItems(response.link)
                }
            }
        }

        // Each link adds its aNid and bNid, and nulls are dropped: three links with one missing
        // bNid report five ids. The end-of-list return skips this step.
        response.link?.flatMap { listOfNotNull(it.aNid, it.bNid) }?.let {
            ObjectVisitReporter.reportVisits(it, 2)
        }
    }

    override fun showError(msg: String) {
        // Stops the load-more spinner so the user can pull again to retry.
        binding!!.refreshLayout.finishLoadMore()

        ToastUtils.showToastOnMainThread(requireActivity(), msg)
    }

    override fun createPresenter(): MultiSearchPresenter {
        return MultiSearchPresenter()
    }

    /**
     * Throws if spaceId was not in the arguments or if the presenter has not been created yet.
     */
    fun requestSearch() {
        (presenter!! as MultiSearchPresenter).loadMultiSearch(spaceId!!, searchKeyword, 331, accessType, sessionId, 20, isInnerSearch)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchEvent(event: TextFlag) {
        // While the fragment is not resumed, the event is ignored and the old keyword and results
        // stay.
        if(!isResumed) return
        isFirstPage = true
        binding!!.refreshLayout.setEnableLoadMore(true)
        // A fresh timestamp replaces the session id taken from the last reply.
        sessionId = System.currentTimeMillis().toString()
        searchKeyword = event.text
        isInnerSearch = event.enabled
        requestSearch()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MultiLinkResultLayoutBinding {
        return MultiLinkResultLayoutBinding.inflate(layoutInflater)
    }

}

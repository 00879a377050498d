/*
 * Pages through the nodes explored last using SmartRefreshLayout. A refresh asks the presenter for
 * page 1 and load-more asks for the page after the last one shown. The presenter answers through
 * showExploreList or showError. Loaded nodes build up in nodes and are regrouped into rows of up
 * to three in rows, which the adapter reads as its data list.
 */
package com.evtatra.main.ui.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.ViewClickListener
import app.home.explore.HomeExplorePresenter
import app.log.ToastUtils
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.databinding.FragmentExploreBinding
import com.evtatra.main.explore.adapter.ExploreMoreAdapter
import com.evtatra.main.explore.request.ExploreList
import com.evtatra.main.explore.request.Node
import com.evtatra.main.explore.request.SplicingData
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import explore.host.ExploreListView
import java.util.Random

/**
 * The nodes explored last, page by page (node/pageLastExploreList), as the same three-card rows as
 * the explore-more list. With nothing explored yet, the empty button leads to the user's own space.
 */
class ExploreFragment : BaseMVPFragment<FragmentExploreBinding, HomeExplorePresenter>(), ExploreListView {

    private val adapter = ExploreMoreAdapter()
    private val nodes = ArrayList<Node>()
    private val rows = ArrayList<SplicingData>()
    /**
     * The last page actually shown. It changes only when a result arrives, so a failed load-more
     * asks for the same next page again.
     */
    private var pageNum = 1
    /**
     * The page of the latest request, copied into pageNum when its result is shown.
     */
    private var requestedPage = 1

    override fun createPresenter(): HomeExplorePresenter {
        return HomeExplorePresenter()
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentExploreBinding {
        return FragmentExploreBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        val binding = binding!!
        // Nodes open through the element check, as on the explore-more list.
        adapter.detailMode = false
        adapter.dataList = rows
        binding.mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.mRecyclerView.adapter = adapter
        binding.emptyBnt.setOnClickListener(ViewClickListener(this, 21))
        binding.emptyLayout.setEmptyInfo(0, getString(R.string.search_no_content_message))
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                load(1)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                load(pageNum + 1)
            }
        })
    }

    override fun loadData() {
        load(1)
    }

    private fun load(page: Int) {
        requestedPage = page
        presenter?.loadHomeExplore(page, PAGE_SIZE)
    }

    /**
     * The first page replaces the list, later pages append; every three nodes make one row whose
     * layout is picked at random, as on the explore-more list.
     */
    override fun showExploreList(exploreList: ExploreList) {
        val binding = binding ?: return
        // Uses data, falls back to node, and treats both being null as an empty page.
        val page = exploreList.data ?: exploreList.node ?: emptyList()
        pageNum = requestedPage
        if (pageNum == 1) {
            nodes.clear()
            rows.clear()
        }
        nodes.addAll(page)
        // Counts the nodes already placed in rows, so only new nodes are grouped. With rows [3, 2]
        // and 20 nodes added, start is 5 and the new nodes form six rows of 3 and one of 2. The
        // earlier short row stays short.
        var start = rows.sumOf { it.newNodeList.size }
        while (start < nodes.size) {
            val row = SplicingData()
            row.newNodeList = ArrayList(nodes.subList(start, minOf(start + 3, nodes.size)))
            // nextInt(3) gives 0, 1 or 2, so each new row's layout varies from load to load.
            row.type = Random().nextInt(3)
            rows.add(row)
            start += row.newNodeList.size
        }
        adapter.notifyDataSetChanged()
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
        // isHasNext decides whether load-more stays available after this page.
        binding.smartRefreshLayout.setEnableLoadMore(exploreList.isHasNext)
        // The list is empty only when nothing is held, and then the empty view and its button
        // replace the list.
        val empty = nodes.isEmpty()
        binding.emptyLayout.visibility = if (empty) View.VISIBLE else View.GONE
        binding.emptyBnt.visibility = if (empty) View.VISIBLE else View.GONE
        binding.mRecyclerView.visibility = if (empty) View.GONE else View.VISIBLE
    }

    override fun showError(error: String) {
        val binding = binding ?: return
        // Both indicators are ended so the list is not left spinning. pageNum is unchanged, so
        // pulling again retries the same page.
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
        // activity is null once the fragment is detached, and then no toast is shown.
        activity?.let { ToastUtils.showToastOnMainThread(it, error) }
    }

    companion object {
        /**
         * The page size sent with every request.
         */
        const val PAGE_SIZE = 20
    }
}

/*
 * Shows paged tag search results for one space and keyword in a flow layout, with a presenter that
 * reports back through the SearchView callbacks. loadData takes the keyword from the hosting
 * activity and asks for the first page, and each load-more gesture asks for the next one. A
 * TextFlag event with enabled false starts a new search with a fresh session. onSearchResult uses
 * firstPage to choose between filling the list, appending to it, showing the empty view or ending
 * paging. Tapping a tag posts a NameHolder event with that tag's name.
 */
package com.evtatra.main.search.activity

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import search.SearchView
import app.model2.TextFlag
import app.model.NameHolder
import app.search4.MultiSearchPresenter
import app.log.ToastUtils

import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.databinding.MultiLabelResultLayout2Binding
import com.evtatra.main.request.bean.MultiSearchBean
import com.evtatra.main.request.bean.SearchLabelBean
import com.evtatra.main.search.widget.SearchFlowLayout
import com.evtatra.main.utils.Utils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LabelFragment : BaseMVPFragment<MultiLabelResultLayout2Binding, MultiSearchPresenter>(), SearchView {

    private var spaceId: String? = null

    private var keyword: String? = null

    /**
     * Stays 5 when the arguments do not set it.
     */
    private var accessType = 5

    /**
     * Replaced by the session id of each response, so the next page continues the same server
     * session; reset to a new timestamp for each new search.
     */
    private var sessionId = System.currentTimeMillis().toString()

    // The first page replaces the tag list, later pages are appended to it.
    private var firstPage = true

    companion object {}

    override fun initData() {
        // Without arguments spaceId stays null, and requestSearch requires it to be non-null.
        arguments?.let {
            spaceId = it.getString("spaceId")
            accessType = it.getInt("accessType", 5)
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, group: ViewGroup?): MultiLabelResultLayout2Binding {
        return MultiLabelResultLayout2Binding.inflate(layoutInflater, null, false)
    }

    override fun initViews() {
        sessionId = System.currentTimeMillis().toString()
        firstPage = true
        binding!!.run {
            refreshLayout.setEnableLoadMore(true)
            // Only load-more paging is enabled here; new searches arrive through onSearchEvent,
            // not pull-to-refresh.
            refreshLayout.setEnableRefresh(false)
            refreshLayout.setOnLoadMoreListener {
                requestSearch()
            }
            flowLayout.setOnTagItemClickListener(TagClickListener())
        }
    }

    override fun loadData() {
        // The host must be a NewMultiSearchActivity, or this cast throws.
        val activity = mvpActivity as NewMultiSearchActivity
        keyword = activity.getSearchText()
        requestSearch()
        // The skeleton stays visible until the presenter calls hideLoadingView.
        binding!!.skeletonBinding.secondLayout.visibility = View.VISIBLE
    }

    override fun hideLoadingView() {
        binding!!.skeletonBinding.secondLayout.visibility = View.GONE
    }

    override fun showLoadingView() {}

    override fun showError(msg: String) {
        // Stops the load-more spinner so the user can try paging again.
        binding!!.refreshLayout.finishLoadMore()
        ToastUtils.showToastOnMainThread(
            requireActivity(),
            msg
        )
    }

    private fun requestSearch() {
        // Continuing past the first page depends on the sessionId that onSearchResult stored from
        // the last response.
        presenter!!.loadMultiSearch(spaceId!!, keyword, 5, accessType, sessionId, 20, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchEvent(event: TextFlag){
        // Only a visible fragment reacts, and only to events whose enabled flag is false.
        if(!isHidden && !event.enabled){
            firstPage = true
            // Paging is turned back on because the previous search may have switched it off at the
            // end of its list.
            binding!!.refreshLayout.setEnableLoadMore(true)
            sessionId =  System.currentTimeMillis().toString()
            keyword = event.text
            requestSearch()
        }
    }

    override fun createPresenter(): MultiSearchPresenter {
        return MultiSearchPresenter()
    }

    override fun onSearchResult(response: MultiSearchBean) {
        binding!!.refreshLayout.finishLoadMore()
        // The server's session id is kept for the next page request.
        sessionId = "${response.sessionId}"
        // A null or empty label list ends paging only after the first page has been bound.
        if((response.label == null || response.label!!.isEmpty()) && !firstPage){
            ToastUtils.showToastOnMainThread(
                context as Activity,
                resources.getString(R.string.trace_end_of_list)
            )
            binding!!.refreshLayout.setEnableLoadMore(false)
            return
        }

        // If the first response is empty, the empty view is shown and firstPage stays true, so the
        // next result is again handled as a first page.
        if(firstPage){
            if(response.label == null || response.label!!.isEmpty()){
                binding!!.refreshLayout.visibility = View.GONE
                binding!!.emptyLayout.visibility = View.VISIBLE
            }else{
                binding!!.refreshLayout.visibility = View.VISIBLE
                binding!!.emptyLayout.visibility = View.GONE
                val formatCount = Utils.formatCount(response.labelTotal)
                binding!!.textView.text =  Utils.getSearchTitle(false, formatCount, resources.getString(R.string.search_label_title), "")
                binding!!.flowLayout.bindData(response.label as MutableList<SearchLabelBean>, keyword)
                firstPage = false
            }
        }else{
            // The cast needs a non-null list here; an empty list on a later page has already
            // returned above.
            binding!!.flowLayout.addAll(response.label as MutableList<SearchLabelBean>)
        }
    }

    class TagClickListener : SearchFlowLayout.OnTagItemClickListener {
        override fun onTagClick(tag: SearchLabelBean) {
            // labelName must be non-null, or this listener throws.
            EventBus.getDefault().post(NameHolder(tag.labelName!!))
        }
    }
}

/*
 * Shows a combined search result page with four sections (nodes, links, articles and labels), each
 * drawn by its own custom layout inside a scroll view. initData reads spaceId and accessType from
 * the fragment arguments, and initViews copies the keyword and sub-search flag from the host
 * activity and gives each section's "more" button its own tab-switch action. A TextFlag event on
 * the main thread shows the skeleton, stores the new keyword and flag, and asks the presenter for
 * a multi search. The SearchView callbacks onSearchResult, showError and hideLoadingView then draw
 * the outcome.
 */
package com.evtatra.main.search.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.databinding.MultiAllResultLayoutBinding
import com.evtatra.main.request.bean.MultiSearchBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import search.SearchView
import app.model2.TextFlag
import app.search3.SwitchToTab1Action
import app.search3.SwitchToTab2Action
import app.search3.SwitchToTab3Action
import app.search3.SwitchToTab4Action
import app.search4.MultiSearchPresenter
import app.log.ToastUtils

class MainSearchFragment : BaseMVPFragment<MultiAllResultLayoutBinding,
        MultiSearchPresenter>(),
    SearchView {
    /**
     * Read from the arguments in initData. onSearchEvent uses it with !!, so a search event throws
     * when the arguments had no "spaceId".
     */
    @JvmField
    var spaceId: String? = null
    /**
     * Stays 5 when there are no arguments or the key is missing, because initData reads it with 5
     * as the default.
     */
    @JvmField
    var accessType: Int = 5
    /**
     * Set first from the host activity in initViews, then replaced by each TextFlag event, and
     * passed to every section for display.
     */
    @JvmField
    var keyword: String? = null
    @JvmField
    var includeSub = false
    /**
     * When the fragment has no activity the message is dropped and no toast is shown.
     */
    override fun showError(msg: String) {
        val activity: BaseMVPActivity<MultiAllResultLayoutBinding, MultiSearchPresenter>? =
            mvpActivity
        if (activity != null) {
            ToastUtils.showToastOnMainThread(activity, msg)
        }
    }

    override fun showLoadingView() {}

    /**
     * If all four lists are null or empty, only the empty layout is shown. Otherwise each section
     * is shown only when its list is present and non-empty. For example, nodes with 3 items, an
     * empty link list, null arts and 2 labels leave only fragmentLayout and labelLayout visible.
     */
    override fun onSearchResult(response: MultiSearchBean) {
        val binding = binding as MultiAllResultLayoutBinding
        val nodeList = response.node
        val linkList = response.link
        val arts = response.arts
        val labelList = response.label
        if ((nodeList == null || nodeList.isEmpty()) && ( linkList == null || linkList.isEmpty() ) &&
            ( arts == null || arts.isEmpty()) && (labelList == null || labelList.isEmpty())
        ){
            binding.emptyLayout.visibility = View.VISIBLE
            binding.scrollView.visibility = View.GONE
            return
        }
        // Every section is hidden before any is shown, so a section from the previous search does
        // not stay visible when its list is now null.
        binding.scrollView.visibility = View.VISIBLE
        binding.emptyLayout.visibility = View.GONE
        binding.fragmentLayout.visibility = View.GONE
        binding.connectionLayout.visibility = View.GONE
        binding.contentLayout.visibility = View.GONE
        binding.labelLayout.visibility = View.GONE
        response.node?.let { node ->
            if (node.isEmpty()) {
                binding.fragmentLayout.visibility = View.GONE
            } else {
                binding.fragmentLayout.visibility = View.VISIBLE
                // The total is passed as well as the list, so the section can tell whether more
                // results exist than the list holds.
                binding.fragmentLayout.showNodes(
                    node,
                    keyword,
                    includeSub,
                    response.nodeTotal
                )
            }
        }
        response.link?.let { link ->
            if (link.isEmpty()) {
                binding.connectionLayout.visibility = View.GONE
            } else {
                binding.connectionLayout.visibility = View.VISIBLE
                binding.connectionLayout.bindData(
                    link,
                    keyword,
                    includeSub,
                    response.linkTotal
                )
            }
        }
        response.arts?.let { art ->
            if (art.isEmpty()) {
                binding.contentLayout.visibility = View.GONE
            } else {
                binding.contentLayout.visibility = View.VISIBLE
                binding.contentLayout.showArticles(
                    art, keyword, includeSub,
                    response.artTotal
                )
            }
        }
        response.label?.let { label ->
            if (label.isEmpty()) {
                binding.labelLayout.visibility = View.GONE
            } else {
                binding.labelLayout.visibility = View.VISIBLE
                // Unlike the other three sections, the label section is not given includeSub.
                binding.labelLayout.showLabels(label, keyword, response.labelTotal)
            }
        }

    }

    override fun initData() {
        if (arguments != null) {
            spaceId = arguments?.getString("spaceId")
            // Reads with a default of 5, so a bundle without "accessType" keeps the same value as
            // the field's initial one.
            accessType = arguments?.getInt("accessType", 5)!!
        }
    }


    override fun createViewBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): MultiAllResultLayoutBinding {
        // Inflates with no parent and ignores the container passed in.
        return MultiAllResultLayoutBinding.inflate(inflater, null, false)
    }

    override fun createPresenter(): MultiSearchPresenter {
        return MultiSearchPresenter()
    }


    override fun initViews() {
        // 获取父Activity实例
        keyword = (mvpActivity as NewMultiSearchActivity).getSearchText()
        includeSub = (mvpActivity as NewMultiSearchActivity).labelSearch
        // The four sections are wired in order to the tab 1 to tab 4 actions: nodes, connections,
        // content, labels.
        binding!!.fragmentLayout.setIMoreClickListener(SwitchToTab1Action(this))
        binding!!.connectionLayout.setIMoreClickListener(SwitchToTab2Action(this))
        binding!!.contentLayout.setIMoreClickListener(SwitchToTab3Action(this))
        binding!!.labelLayout.setIMoreClickListener(SwitchToTab4Action(this))
    }

    override fun hideLoadingView() {
        // Hides the skeleton placeholder that onSearchEvent showed.
        binding!!.skeletonBinding.secondLayout.visibility = View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchEvent(event: TextFlag) {
        binding!!.skeletonBinding.secondLayout.visibility = View.VISIBLE
        keyword = event.text
        includeSub = event.enabled
        // Sends fixed values 0 and 5, and the current time in milliseconds as a string, together
        // with the stored keyword, access type and flag.
        presenter!!.loadMultiSearch(
            spaceId!!, keyword, 0, accessType,
            System.currentTimeMillis().toString(), 5, includeSub
        )

    }

    companion object {}
}

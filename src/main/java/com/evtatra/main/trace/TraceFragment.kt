/*
 * Shows a paged trace list in a pull-to-refresh RecyclerView, with a locally saved draft pinned
 * above the first page. initViews wires refresh and load-more to requestTraceList, which asks the
 * presenter for page pageNum. The presenter answers through onTraceListLoaded or onLoadFailed, and
 * showState switches between the list, the no-content view and a retry view. pageNum is the shared
 * cursor: refresh and retry reset it to 1, and each delivered page advances it. The loading dialog
 * sits in the shared DialogHolder slot and is rebuilt when the activity changes.
 */
package com.evtatra.main.trace

import android.app.Activity
import android.content.ContextWrapper
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.trace.TraceDeleteConfirmListener as TraceDeleteCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.databinding.FragmentTraceBinding
import com.evtatra.main.request.bean.DataBean
import com.evtatra.main.request.bean.LatestNodelinkBean
import com.evtatra.main.request.bean.MomentBean
import com.evtatra.main.request.bean.NodeBean
import com.evtatra.main.request.bean.SpatialPatchListBean
import com.evtatra.main.request.bean.TraceListBean
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.utils.Utils
import com.evtatra.main.widget.CommonDialogFragment
import com.evtatra.main.widget.TOYEmptyLayout
import mvp.TraceView
import app.account.ContactPresenter
import app.ui3.UserInfo
import app.log.ToastUtils
import app.view.ObjectVisitReporter
import app.util3.DialogHolder
import app.util3.KvStore
import app.util3.StyledTextBuilder

/**
 * 轨迹
 */
class TraceFragment : BaseMVPFragment<FragmentTraceBinding, ContactPresenter>(), TraceView {

    companion object {
        fun newInstance(): TraceFragment = TraceFragment()
    }
    /**
     * Created in initViews; until then the ?. calls on it do nothing.
     */
    var adapter: TraceAdapter? = null

    var isLoading = false
    /**
     * Next page to request; 1 marks the first page, whose result replaces the list instead of
     * being appended.
     */
    private var pageNum = 1
    private var pageSize = 20
    /**
     * Sentinel code for showState that selects the no-content view.
     */
    val emptyCode=-1
    override fun onTraceListLoaded(traceBean: TraceListBean) {
        // Both indicators are stopped before branching, so neither spinner stays on, whatever
        // branch follows.
        binding!!.refreshLayout.finishLoadMore()
        binding!!.refreshLayout.finishRefresh()
        traceBean.pages
        val list = traceBean.data as MutableList<DataBean>

        if (pageNum == 1) {
            // The no-content view appears only when the server page is empty and no draft exists;
            // a draft alone is enough to show the list.
            if (list.size > 0 || loadDraft() != null) {
                showState(0, "")
                adapter?.setData(list)

                //草稿箱
                val draftBean: DataBean? = loadDraft()
                if (draftBean != null) {
                    (adapter!!.dataList as MutableList<DataBean>).add(0, draftBean)
                    adapter?.notifyItemInserted(0)
                    adapter?.notifyItemRangeChanged(0,1)
                }
            } else {
                showState(emptyCode, resources.getString(R.string.no_content))
            }
        } else {
            adapter?.addData(list)
            // An empty later page is treated as the end. The decrement here and the increment
            // below cancel out, so the next load-more asks for the same page again: pageNum 3
            // returns nothing, goes to 2, then back to 3.
            if (list.size == 0) {
                pageNum--
                val activity: Activity? = mvpActivity
                activity?.let {
                    ToastUtils.showToastOnMainThread(
                        it,
                        resources.getString(R.string.trace_end_of_list)
                    )
                }
            }
        }
        // Runs after every delivered page, for example 1 to 2 after the first page loads.
        pageNum++

        // 收集本页节点 ID
        val visitedIds = mutableListOf<String>()
        // Collects the node ids of this page's items; node.id!! throws if any node has a null id.
        list.forEach { bean ->
            bean.nodeList?.forEach { node ->
                visitedIds.add(node.id!!)
            }
        }
        // Called once per delivered page, even when the id list is empty.
        ObjectVisitReporter.reportVisits(visitedIds, 2)
    }

    override fun onTagsLoaded(any: List<LatestNodelinkBean.Tag>) {

    }

    override fun onLoadFailed(msg: String) {
        binding!!.refreshLayout.finishLoadMore()
        binding!!.refreshLayout.finishRefresh()
        // msg is parsed with toInt, so it must be a numeric string or this line throws
        // NumberFormatException.
        if (msg.toInt() == 999) {
            // pageNum below 2 means no page has loaded yet; failures on later pages leave the
            // loaded list on screen.
            if (pageNum < 2) {
                ToastUtils.showToastOnMainThread(requireActivity(), resources.getString(R.string.network_error))
                showState(999, "")
            }
        } else {
            // Any other code shows the no-content view, even when a load-more fails.
            showState(emptyCode, resources.getString(R.string.no_content))
        }
    }

    override fun createPresenter(): ContactPresenter {
        return ContactPresenter()
    }

    override fun showLoadingView() {

        // The blocking dialog is shown only for first-page requests; load-more shows none.
        if (pageNum == 1) {
            val activity: Activity? = requireActivity()
            if (activity == null || activity.isFinishing()) {
                return
            }
            // Comparing the dialog's base context with the activity detects a dialog left over
            // from another activity, which is then replaced.
            if (DialogHolder.loadingDialog == null || (DialogHolder.loadingDialog!!.context as ContextWrapper).baseContext !== activity) {
                // The dialog is non-cancelable, so the user cannot dismiss it while the request
                // runs.
                DialogHolder.loadingDialog = LoadingDialog.Builder(activity).apply { message = null }.build()
                    .apply { setCancelable(false); setCanceledOnTouchOutside(false) }
            }
            DialogHolder.loadingDialog!!.show()
        }
    }



    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentTraceBinding.inflate(inflater,container,false)

    override fun initViews() {
        binding!!.refreshLayout.setEnableOverScrollDrag(true)
        binding!!.refreshLayout.setEnableRefresh(true)
        binding!!.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestTraceList()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                requestTraceList()
            }
        })
        // The adapter reports the tapped position and its list, and both go to TraceDeleteCallback
        // with this fragment so the dialog result can act on that item.
        adapter = TraceAdapter(requireContext()) { position, dataList ->
            val dialog = CommonDialogFragment().also {
                it.title = resources.getString(R.string.trace_delete_title)
                it.message = resources.getString(R.string.trace_delete_message)
                it.cancelText = resources.getString(R.string.dialog_cancel_text)
                it.confirmText = resources.getString(R.string.dialog_confirm_text)
                it.callback = TraceDeleteCallback(this, position, dataList)
            }
            dialog.show(childFragmentManager, "deleteDialog")
        }
        binding!!.recyclerView.layoutManager = LinearLayoutManager(mvpActivity,RecyclerView.VERTICAL,false)
        binding!!.recyclerView.adapter = adapter

        // The first request is made only after the binding and adapter are set, because
        // onTraceListLoaded writes to both.
        requestTraceList()
    }

    override fun hideLoadingView() {
        val activity: Activity? = requireActivity()
        if (activity == null) {
            return
        }
        if (DialogHolder.loadingDialog != null) {
            // Dismiss is skipped for a destroyed activity, but the slot is still cleared below.
            if (!activity.isDestroyed() && DialogHolder.loadingDialog!!.isShowing) {
                DialogHolder.loadingDialog!!.dismiss()
            }
            // Cleared so the next showLoadingView builds a dialog for the current
            // activity.
            DialogHolder.loadingDialog = null
        }
    }

    override fun onDeleteSuccess() {
        ToastUtils.showToastOnMainThread(
            requireActivity(),
            resources.getString(R.string.moment_fragment_delete_successed)
        )
    }

    /**
     * Builds the current user's saved moment draft, keyed by userId plus a suffix, as a list item;
     * returns null when there is no draft or it has no patches.
     */
    fun loadDraft(): DataBean? {
        //草稿箱
        val userInfo = UserInfo.instance
        val momentBean: MomentBean? = KvStore.kv?.decodeParcelable(userInfo!!.userId + "_moment_draft_key", MomentBean::class.java)
        val patchList: List<SpatialPatchListBean>? = momentBean?.spatialPatchList
        val list: MutableList<NodeBean> = ArrayList()

        //如果草稿 spatial_patch_list 为空则不回显
        if (null != patchList) {
            for (m in patchList) {
                // A null or empty node name gets a name from Utils.genUnName; if mvpActivity is
                // null, the name stays null.
                if (null == m.nodeName || m.nodeName!!.isEmpty()) {
                    val genUcName = mvpActivity?.let { Utils.genUnName(it) }
                    m.nodeName = genUcName
                }
                list.add(NodeBean(m.id, null, m.nodeName))
            }
        }

        // The timestamp is the current time, so each call produces a different time for the same
        // draft.
        return if (list.size == 0) null else DataBean(
                null,
                java.lang.System.currentTimeMillis(),
                true,
                false,
                list
            )
    }

    fun requestTraceList() {
        (presenter as ContactPresenter).loadNewContacts(pageNum,pageSize)
    }

    /**
     * emptyCode shows the illustrated empty state with msg; 999 shows a two-part message with
     * tap-to-retry; any other code, such as 0, shows the list again.
     */
    fun showState(code: Int, msg: String) {
        when (code) {
            emptyCode -> {
                binding!!.refreshLayout.setVisibility(View.GONE)
                binding!!.emptyLayout.setVisibility(View.VISIBLE)
                binding!!.emptyLayout.setEmptyState(1, R.drawable.explore_un_data_bg,msg)
            }
            999 -> {
                binding!!.refreshLayout.setVisibility(View.GONE)
                binding!!.emptyLayout.setVisibility(View.VISIBLE)

                val builder = StyledTextBuilder()

                // 第一段文字
                builder.flush()
                builder.text = resources.getString(R.string.network_error)
                builder.foregroundColor = resources.getColor(R.color.color_F3F3F3, null)

                // 第二段文字（灰色）
                builder.flush()
                // Line breaks between the title and the grey detail text.
                builder.text = "\r\n\r\n"
                builder.flush()
                builder.text = resources.getString(R.string.network_error_message)
                builder.foregroundColor = resources.getColor(R.color.color_999999, null)

                // 获取最终的 SpannableStringBuilder
                val finalMessage: SpannableStringBuilder = builder.apply { flush() }.builder

                binding!!.emptyLayout.setEmptyInfo(R.drawable.network_error_icon, finalMessage)
                binding!!.emptyLayout.setEmptyClickListener(object : TOYEmptyLayout.EmptyClickListener {
                    override fun onEmptyClick() {
                        // Retry restarts at page 1, so a successful result goes through the
                        // first-page branch, which calls showState(0) and hides this view.
                        pageNum = 1
                        requestTraceList()
                    }
                })

            }
            else -> {
                binding!!.refreshLayout.setVisibility(View.VISIBLE)
                binding!!.emptyLayout.setVisibility(View.GONE)
            }
        }
    }
}

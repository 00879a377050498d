/*
 * Paged list of notices. loadNotices sends pageNum and pageSize to NoticePresenter, and results
 * come back through the MessageCallback method onNoticeReceived. That method replaces the list for
 * page 1, appends later pages, and steps pageNum back when a later page is empty. Taps on adapter
 * rows are routed by click type to the detail page, the appeal dialog or JumpHelper targets. Two
 * EventBus subscribers, delivered on the main thread, mark every loaded notice as read or update
 * one row after an appeal.
 */
package com.evtatra.main.message

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.jump.JumpHelper
import app.log.ToastUtils
import app.message.MessageCallback
import app.model.EmptyMarker
import app.model.IdTitleHolder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.databinding.FragmentMessageBinding
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.message.bean.MessageBean
import com.evtatra.main.message.bean.NoticeBean
import org.greenrobot.eventbus.Subscribe
import messagecallback.NoticePresenter
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class NoticeFragment : BaseMVPFragment<FragmentMessageBinding, NoticePresenter>(), MessageCallback {

    var adapter: NoticeAdapter? = null
    /**
     * This is 1-based and is raised before each load-more request. onNoticeReceived compares it
     * with 1 to choose between replacing and appending.
     */
    var pageNum = 1
    var pageSize = 20

    /**
     * Stops refreshing and loading, then shows the message as a toast.
     */
    override fun showToast(msg: String) {
        binding!!.smartRefreshLayout.finishRefresh()
        binding!!.smartRefreshLayout.finishLoadMore()

        // When there is no host activity, the toast is skipped and pageNum is left as it is.
        mvpActivity?.let {
            ToastUtils.showToastOnMainThread(it, msg)
        }
    }

    override fun showAlert(msg: String) {

    }

    override fun showLoadingView() {
    }

    override fun hideLoadingView() {
    }

    override fun clearBadge() {

    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMessageBinding {
        return FragmentMessageBinding.inflate(inflater, container, false)
    }

    @SuppressLint("CheckResult")
    override fun initViews() {
        // The callback receives the row position, a click type and the row's notice. Types 4, 2
        // and 1 are handled, and any other type is ignored.
        adapter = NoticeAdapter(requireContext()) { position, clickType, data ->
            when (clickType) {
                4 -> {
                    // Open the notice detail page.
                    val activity = requireActivity()
                    val intent = Intent(activity, NoticeDetailActivity::class.java)
                    // This uses the same key that NoticeDetailActivity reads in getIntentExtra.
                    intent.putExtra("noticeData", data)
                    activity.startActivity(intent)
                }

                2 -> {
                    val appealDialogFragment = AppealDialogFragment()
                    val bundle = Bundle().apply {
                        // The row position travels in the arguments together with the notice.
                        // onUpdateAppeal later treats an event's id as an index into the adapter
                        // list.
                        putInt("position", position)
                        putParcelable("noticeData", data)
                    }

                    appealDialogFragment.apply {
                        arguments = bundle
                    }
                    appealDialogFragment.show(childFragmentManager, "noticeDialog")
                }

                1 -> {
                    val activity = requireActivity()
                    val jumpHelper = JumpHelper(
                        activity,
                        data.auditType,
                        data.jumpInfo
                    )
                    // The jump target depends on the audit mode.
                    when (jumpHelper.mode) {
                        1, 7 -> {
                            NewNodeDetailsActivity.launch(
                                jumpHelper.context,
                                jumpHelper.jumpInfo?.nodeId
                            )
                        }

                        3, 4, 5, 6 -> {
                            jumpHelper.openArticle(jumpHelper.jumpInfo)
                        }

                        13, 12, 11, 10, 9 -> {
                            jumpHelper.jumpInfo?.let {
                                val linkId = it.linkId
                                if (linkId != null) {
                                    jumpHelper.openLink(linkId, 3, it.nodeId!!)
                                }
                            }
                        }

                        21, 20, 19, 18, 17 -> {
                            jumpHelper.jumpInfo?.let {
                                val linkId = it.linkId
                                if (linkId != null) {
                                    jumpHelper.openLink(linkId, 31, it.nodeId!!)
                                }
                            }
                        }

                        else -> {}
                    }
                }

                else -> {}
            }
        }

        binding!!.mRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = this@NoticeFragment.adapter
        }

        binding!!.smartRefreshLayout.apply {
            // Only pull-to-refresh is turned off here. onRefresh stays wired to reset to page 1 in
            // case a refresh is triggered.
            setEnableRefresh(false)
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    pageNum = 1
                    loadNotices()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    pageNum += 1
                    loadNotices()
                }
            })
        }

        // The first load runs 100 ms after setup, on the main thread. The Disposable returned by
        // subscribe is not kept, which is what the CheckResult suppression covers.
        Observable.timer(100L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                loadNotices()
            }
    }

    fun loadNotices() {
        // The presenter must already exist when any load is requested.
        presenter!!.loadNotices(pageNum, pageSize)
    }

    override fun createPresenter(): NoticePresenter {
        return NoticePresenter()
    }

    override fun onNoticeReceived(bean: NoticeBean?) {
        // Both indicators are stopped because the response may answer either a refresh or a
        // load-more.
        binding!!.smartRefreshLayout.finishLoadMore()
        binding!!.smartRefreshLayout.finishRefresh()

        val data = bean?.data
        // The empty branch is taken when bean is null or when data is a non-null empty list. For
        // example, a load-more for page 3 that returns [] sets pageNum back to 2, shows the
        // end-of-list toast and keeps the rows already shown.
        if (bean == null || (data != null && data.isEmpty())) {
            if (pageNum == 1) {
                binding!!.smartRefreshLayout.setVisibility(View.GONE)
                binding!!.emptyLayout.setVisibility(View.VISIBLE)
            } else {
                pageNum -= 1
                mvpActivity?.let {
                    val noDataText = it.resources.getString(R.string.trace_end_of_list)
                    ToastUtils.showToastOnMainThread(
                        it,
                        noDataText
                    )
                }
            }
        } else {
            // This branch is also reached when bean is present with null data. orEmpty then clears
            // the list on page 1, adds nothing on later pages, and pageNum is not stepped back.
            binding!!.smartRefreshLayout.setVisibility(View.VISIBLE)
            binding!!.emptyLayout.setVisibility(View.GONE)
            if (pageNum == 1) {
                adapter?.setData(data.orEmpty())
            } else {
                adapter?.addData(data.orEmpty())
            }
        }
    }

    override fun onMessageReceived(bean: MessageBean) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageRead(event: EmptyMarker) {
        // Every loaded notice gets readType 1 whatever the event carries, followed by a full
        // redraw.
        adapter?.dataList?.let {
            for (data in it) {
                data.readType = 1
            }
        }
        adapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateAppeal(event: IdTitleHolder) {
        val position = event.id
        val appealContent = event.title

        // The event id is used as the row index. The row is marked as appealed, with status type
        // 3, the waiting status text and the submitted appeal text.
        adapter?.dataList?.get(position)?.run {
            isAppeal = 0
            currentStatus = resources.getString(R.string.notice_appeal_wait)
            currentStatusType = 3
            this.appealContent = appealContent
        }
        // Only the changed row is redrawn.
        adapter?.notifyItemChanged(position)
    }

    companion object
}

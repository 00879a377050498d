/*
 * Shows the paged list of interaction messages: NoticePresenter fetches pages, results come back
 * through the MessageCallback methods, and MessageAdapter renders them. pageNum is raised before a
 * load-more request and lowered again when that page comes back empty or showToast arrives while
 * loading, so the next attempt asks for the same page. Row clicks reach the adapter's action
 * lambda, which deletes the row or opens node, link-detail or article screens depending on the
 * code. The loading dialog is kept in DialogHolder and tied to the activity it was built for.
 */
package com.evtatra.main.message

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.databinding.FragmentMessageBinding
import com.evtatra.main.explore.activity.NewLinkDetailsActivity
import com.evtatra.main.message.bean.JumpInfoBean
import com.evtatra.main.message.bean.MessageBean
import com.evtatra.main.message.bean.MessageData
import com.evtatra.main.message.bean.NoticeBean
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.widget.SwipeItemLayout
import app.message.MessageCallback
import app.model.EmptyMarker
import org.greenrobot.eventbus.Subscribe
import app.jump.JumpHelper
import messagecallback.NoticePresenter
import org.greenrobot.eventbus.ThreadMode
import app.log.LogUtils
import app.log.ToastUtils
import app.util3.DialogHolder

class MessageFragment : BaseMVPFragment<FragmentMessageBinding, NoticePresenter>(), MessageCallback {
    companion object {
    }

    override fun createPresenter(): NoticePresenter {
        return NoticePresenter()
    }

    private var adapter: MessageAdapter? = null
    /**
     * Page index starting at 1; page 1 replaces the list and later pages append to it.
     */
    private var pageNum = 1
    private var pageSize = 20
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMessageBinding {
        return FragmentMessageBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        val context = requireContext()
        adapter = MessageAdapter(context) { pos, action, data ->
            when (action) {
                // Delete removes the row locally first, and the delete request to the presenter
                // follows without waiting for its result.
                1 -> {
                    //删除消息
                    adapter?.let {
                        // The backing list must shrink before notifyItemRemoved so the adapter's
                        // count matches what RecyclerView expects.
                        it.items?.removeAt(pos)
                    }
                    adapter?.notifyItemRemoved(pos)
                    adapter?.let {
                        // Rows after the removed one hold old positions in their click listeners,
                        // and rebinding them refreshes those. Example: with 5 rows, deleting at 1
                        // leaves 4, so 3 rows (positions 1 to 3) are rebound.
                        it.notifyItemRangeChanged(pos, it.items?.size!! - pos)
                    }

                    (presenter as NoticePresenter)
                        .deleteMessage(data.id!!, data.interactionType)

                    // Removing the last row switches to the empty layout, the same as an empty
                    // first page does.
                    if(adapter?.itemCount == 0) {
                        this.binding!!.smartRefreshLayout.visibility = View.GONE
                        this.binding!!.emptyLayout.visibility = View.VISIBLE
                    }
                }
                0 -> {
                    //打开节点
                    data.nodeId?.let {
                        JumpHelper(requireContext()).openComment(
                            it,
                            data.commentId
                        )
                    }
                }
                2 -> {
                    //打开连接
                    data.domainId?.let {
                        JumpHelper(requireContext()).openComment(
                            it,
                            data.commentId
                        )
                    }
                }
                3, 31 -> {
                    //打开连接详情
                    data.domainId?.let {
                        // Requires the fragment's context to be an Activity; the cast throws
                        // otherwise.
                        val activity = requireContext() as Activity
                        val intent = Intent()
                        intent.setClass(activity, NewLinkDetailsActivity::class.java)
                        intent.putExtra("INTENT_EXTRA_NODE_ID", data.nodeId)
                        intent.putExtra("INTENT_EXTRA_LINK_ID", it)
                        // The link type extra is the action code as text, "3" or "31".
                        intent.putExtra("INTENT_EXTRA_LINK_TYPE", action.toString())
                        intent.putExtra("INTENT_EXTRA_IS_INNER", false)
                        intent.putExtra("INTENT_EXTRA_COMMENT_ID", data.commentId)
                        activity.startActivity(intent)
                    }
                }
                4 -> {
                    //打开文章
                    val bean = JumpInfoBean(
                        articleId = data.domainId,
                        commentId = data.commentId,
                        nodeId = data.nodeId,
                        nodeName = data.nodeName
                    )
                    JumpHelper(
                        requireContext(),
                        -1, bean
                    ).openArticle(bean)
                }
            }
        }
        this.binding!!.mRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        this.binding!!.mRecyclerView.adapter = adapter
        this.binding!!.mRecyclerView.addOnItemTouchListener(
            SwipeItemLayout.OnSwipeItemTouchListener(requireContext())
        )

        // Pull-to-refresh is turned off, so only load-more sends requests after the first one;
        // onRefresh would reset to page 1 if it were enabled.
        this.binding!!.smartRefreshLayout.setEnableRefresh(false)
        this.binding!!.smartRefreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                loadMessages()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Raised before the request; onMessageReceived and showToast lower it again when
                // the page is empty or showToast arrives while loading.
                pageNum++
                loadMessages()
            }
        })
        loadMessages()
        // An empty click listener makes the root clickable, so taps on blank space are consumed
        // instead of reaching views behind the fragment.
        this.binding!!.root.setOnClickListener { }
    }

    fun loadMessages() {
        (presenter as NoticePresenter).nodeMessageNotice(pageNum, pageSize)
    }

    override fun onMessageReceived(bean: MessageBean) {
        // Both indicators are finished before anything else, so the layout never stays in a
        // loading state, whatever the page holds.
        this.binding!!.smartRefreshLayout.finishLoadMore()
        this.binding!!.smartRefreshLayout.finishRefresh()

        // Only an empty list counts as empty; a null data list goes to the else branch.
        if (bean.data?.isEmpty() == true) {
            if (pageNum == 1) {
                this.binding!!.smartRefreshLayout.visibility = View.GONE
                this.binding!!.emptyLayout.visibility = View.VISIBLE
            } else {
                // Example: load-more raised pageNum to 3 and page 3 is empty, so it drops back to
                // 2 and the next load-more asks for page 3 again.
                pageNum--
                mvpActivity?.let {
                    ToastUtils.showToastOnMainThread(it, it.resources.getString(R.string.trace_end_of_list))
                }
            }
            return
        } else {
            this.binding!!.smartRefreshLayout.visibility = View.VISIBLE
            this.binding!!.emptyLayout.visibility = View.GONE
            if (pageNum == 1) {
                adapter?.setItems(bean.data)
            } else {
                adapter?.addItems(bean.data)
            }
        }
    }

    override fun onNoticeReceived(bean: NoticeBean?) {
    }

    override fun showAlert(msg: String) {
        ToastUtils.showToastOnMainThread(requireActivity(), msg)
    }

    override fun clearBadge() {
        LogUtils.logDebug("deleteMessageSuccessed")
    }

    override fun showToast(msg: String) {
        // Loading is the load-more state, so the increment from onLoadMore is undone and that page
        // is requested again next time.
        if (this.binding!!.smartRefreshLayout.state == RefreshState.Loading) {
            pageNum--
        }
        this.binding!!.smartRefreshLayout.finishRefresh()
        this.binding!!.smartRefreshLayout.finishLoadMore()
        mvpActivity?.let {
            ToastUtils.showToastOnMainThread(it, msg)
        }
    }

    override fun showLoadingView() {
        // Only the first call shows the dialog, because firstLoad is never set back to true; later
        // pages load without it.
        if (firstLoad) {
            firstLoad = false
            this.mvpActivity?.let {
                if (!it.isFinishing) {
                    // The shared dialog is rebuilt when there is none or when its base context is
                    // another activity; this requires the dialog's context to be a ContextWrapper.
                    if (DialogHolder.loadingDialog == null || (DialogHolder.loadingDialog!!.context as ContextWrapper).baseContext !== it) {
                        DialogHolder.loadingDialog = LoadingDialog.Builder(it)
                            .apply { message = null }
                            .build()
                            .apply { setCancelable(false); setCanceledOnTouchOutside(false) }
                    }
                    DialogHolder.loadingDialog!!.show()
                }
            }
        }
    }

    override fun hideLoadingView() {
        mvpActivity?.let {
            if (DialogHolder.loadingDialog != null) {
                // Dismissing is skipped if the activity is destroyed or the dialog is not showing.
                if (!it.isDestroyed && DialogHolder.loadingDialog!!.isShowing) {
                    DialogHolder.loadingDialog!!.dismiss()
                }
                // Clearing the holder means a later show builds a new dialog
                // for the activity of that time.
                DialogHolder.loadingDialog = null
            }
        }
    }

    override fun onDestroyView() {
        // The shared dialog is dismissed and dropped before the view goes away, so it does not
        // outlive the view.
        DialogHolder.loadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        DialogHolder.loadingDialog = null
        super.onDestroyView()
    }

    private var firstLoad = true
    /**
     * Handles EmptyMarker events on the main thread: every loaded row is marked read and all rows
     * are rebound so the name colours update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageRead(event: EmptyMarker) {
        adapter?.items?.forEach {
            it.readType = 1
        }
        adapter?.notifyDataSetChanged()
    }
}

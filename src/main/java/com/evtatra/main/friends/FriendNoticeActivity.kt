/*
 * Shows the list of pending friend-request notices and lets the user act on one. Each onResume
 * asks ApplyPresenter for the notice list, and the presenter answers through the FriendsView
 * callbacks, chiefly onFriendsLoaded, which fills FriendsNoticeAdapter. Tapping a notice sends
 * applyFriend for that request, and the success callback reuses the delete handler to show a toast
 * and check whether the list is empty. The loading dialog lives in the shared DialogHolder, so
 * showLoadingView and hideLoadingView work on one instance that other screens also use.
 */
package com.evtatra.main.friends

import android.content.ContextWrapper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.ApplyPresenter
import app.log.ToastUtils
import app.util3.DialogHolder
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityFriendNoticeBinding
import com.evtatra.main.friends.bean.FriendInfoBean
import com.evtatra.main.friends.bean.FriendsBean
import com.evtatra.main.request.bean.UserBean
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.widget.SwipeItemLayout
import mvp.FriendsView

class FriendNoticeActivity : BaseMVPActivity<ActivityFriendNoticeBinding, ApplyPresenter>(), FriendsView {

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    private var adapter: FriendsNoticeAdapter? = null

    override fun getViewBinding(): ActivityFriendNoticeBinding {
        return ActivityFriendNoticeBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ApplyPresenter {
        return ApplyPresenter()
    }

    override fun hideLoadingView() {
        // The holder is cleared even when the activity is already destroyed and dismiss is
        // skipped, so the next showLoadingView always builds a new dialog.
        if (DialogHolder.loadingDialog != null) {
            if (!isDestroyed && DialogHolder.loadingDialog!!.isShowing) {
                DialogHolder.loadingDialog!!.dismiss()
            }
            DialogHolder.loadingDialog = null
        }
    }

    override fun showLoadingView() {
        if (!isFinishing) {
            // The held dialog is reused only if its wrapped base context is this activity; a
            // dialog left by another screen is replaced. The new dialog is non-cancelable, so back
            // presses and outside touches do not close it.
            if (DialogHolder.loadingDialog == null || (DialogHolder.loadingDialog!!.context as ContextWrapper).baseContext !== this) {
                val builder = LoadingDialog.Builder(this)
                builder.message = null
                DialogHolder.loadingDialog = builder.build().apply { setCancelable(false); setCanceledOnTouchOutside(false) }
            }
            DialogHolder.loadingDialog!!.show()
        }
    }

    override fun showMessage(msg: String) {
        ToastUtils.showToast(this, msg)
    }

    override fun onInit() {
        super.onInit()
        setTitleView(resources.getString(R.string.friend_request_notice_title))
        adapter = FriendsNoticeAdapter(this)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding!!.recyclerView.adapter = adapter
        binding!!.recyclerView.addOnItemTouchListener(SwipeItemLayout.OnSwipeItemTouchListener(this))
        adapter!!.setOnNoticeClickListener(object : FriendsNoticeAdapter.OnNoticeClickListener{
            override fun onNoticeClick(bean: FriendsBean) {
                // Both applyId and friendUserId must be non-null here, or the !! throws; the first
                // argument is passed as null and the 3 is forwarded unchanged.
                presenter!!.applyFriend(null, bean.applyId!!, 3, bean.friendUserId!!)
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume keeps the notices current after the user comes back from
        // another screen.
        presenter!!.getFriendNoticeList()
    }


    override fun onFriendsLoaded(beans: List<FriendsBean>) {
        if (beans.isEmpty()) {
            // An empty result still replaces the adapter contents, so notices from an earlier load
            // are cleared before the empty layout is shown.
            adapter?.setItems(ArrayList())
            binding!!.emptyLayout.visibility = View.VISIBLE
        } else {
            adapter?.setItems(beans as MutableList<FriendsBean>)
        }
    }

    override fun updateEmptyView() {
        if (adapter?.items?.isEmpty() == true) {
            binding!!.emptyLayout.visibility = View.VISIBLE
        }
    }

    override fun onUsersLoaded(beans: List<UserBean>) {}
    override fun onFriendInfoLoaded(bean: FriendInfoBean) {}
    override fun onFriendsRefreshDone() {}
    /**
     * A successful apply is handled exactly like a delete: the same toast, then the empty-layout
     * check.
     */
    override fun onApplySuccess() = onDeleteSuccess()
    override fun onDeleteSuccess() {
        ToastUtils.showToast(this, resources.getString(R.string.moment_fragment_delete_successed))
        if (adapter?.items?.isEmpty() == true) {
            binding!!.emptyLayout.visibility = View.VISIBLE
        }
    }

}

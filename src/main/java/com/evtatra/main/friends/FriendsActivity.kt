/*
 * Shows the user's friend list under a header row that opens the friend-request notices and
 * carries a red dot for unread notices. onInit wires the toolbar search button, the
 * theme-dependent icon, the adapter and the header, and each onResume asks ApplyPresenter for the
 * list, which comes back through onFriendsLoaded. Tapping a friend opens FriendInfoActivity with
 * that friend's id. The red dot is toggled by checkUnreadView and hidden by an EventBus
 * ClearReddotEvent. The loading dialog is kept in the shared DialogHolder in the same way as on
 * the notice screen.
 */
package com.evtatra.main.friends

import android.content.ContextWrapper
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.ApplyPresenter
import app.log.ToastUtils
import app.model.ClearReddotEvent
import app.util3.DialogHolder
import app.util3.KvStore
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.FriendsLayoutBinding
import com.evtatra.main.friends.bean.FriendInfoBean
import com.evtatra.main.friends.bean.FriendsBean
import com.evtatra.main.request.bean.UserBean
import com.evtatra.main.utils.LoadingDialog
import mvp.FriendsView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FriendsActivity : BaseMVPActivity<FriendsLayoutBinding, ApplyPresenter>(), FriendsView,
    FriendsAdapter.OnFriendClickListener {

    companion object

    private var adapter: FriendsAdapter? = null
    /**
     * Stays null until onInit finds the dot in the inflated header, so the ?. updates made before
     * then do nothing.
     */
    private var reddotView: ImageView? = null

    override fun getViewBinding(): FriendsLayoutBinding {
        return FriendsLayoutBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ApplyPresenter {
        return ApplyPresenter()
    }

    override fun hideLoadingView() {
        if (DialogHolder.loadingDialog != null) {
            if (!isDestroyed && DialogHolder.loadingDialog!!.isShowing) {
                DialogHolder.loadingDialog!!.dismiss()
            }
            DialogHolder.loadingDialog = null
        }
    }

    override fun showLoadingView() {
        if (!isFinishing) {
            // Only a dialog built on this activity is reused; otherwise a fresh non-cancelable
            // dialog replaces the shared instance.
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
        setTitleView(resources.getString(R.string.mine_account_friends))
        val rightView = getRightView()
        rightView?.visibility = View.VISIBLE
        rightView?.setOnClickListener {
            startActivity(Intent(this, SearchFriendActivity::class.java))
        }
        // A stored theme value of exactly 1 selects the black add-friend icon; every other value
        // uses the default icon.
        val theme = KvStore.getInt("KEY_THEME")
        if (theme == 1) {
            setRightIcon(R.drawable.add_friend_icon_black)
        } else {
            setRightIcon(R.drawable.add_friend_icon)
        }
        adapter = FriendsAdapter(this)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding!!.recyclerView.adapter = adapter
        adapter!!.setOnFriendClickListener(this)
        // The header is inflated against the list's header container so its layout params resolve,
        // but it is not attached, because addHeaderView adds it afterwards.
        val headerView = layoutInflater
            .inflate(R.layout.friend_header, binding!!.recyclerView.headerContainer, false)
        binding!!.recyclerView.addHeaderView(headerView)
        reddotView = headerView.findViewById(R.id.reddot)
        headerView.setOnClickListener {
            startActivity(Intent(this, FriendNoticeActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the search, notice or friend-info screens
        // reloads the list.
        presenter?.getRelList()
    }

    override fun onFriendsLoaded(beans: List<FriendsBean>) {
        if (beans.isEmpty()) {
            adapter?.setItems(ArrayList())
            binding!!.emptyLayout.visibility = View.VISIBLE
            // An empty result clears the adapter and shows the empty layout with the no-friends
            // text; a non-empty result hides that layout again.
            binding!!.emptyLayout.setEmptyState(0, 0, resources.getString(R.string.no_friends_yet_message))
        } else {
            binding!!.emptyLayout.visibility = View.GONE
            adapter?.setItems(beans)
        }
    }

    override fun onUsersLoaded(beans: List<UserBean>) {

    }

    override fun onFriendInfoLoaded(bean: FriendInfoBean) {

    }

    override fun onFriendsRefreshDone() {

    }

    override fun onFriendClick(bean: FriendsBean) {
        // A bean without friendUserId is ignored and nothing is opened; otherwise the id is passed
        // under the "FriendUserId" extra.
        val friendUserId = bean.friendUserId ?: return
        val intent = Intent(this, FriendInfoActivity::class.java)
        intent.putExtra("FriendUserId", friendUserId)
        startActivity(intent)
    }

    override fun onDeleteSuccess() {

    }

    //刷新红点
    override fun checkUnreadView(newNotice: Boolean) {
        super.checkUnreadView(newNotice)
        // After the base handling, the header dot mirrors newNotice: it is visible when newNotice
        // is true and gone when it is false.
        reddotView?.visibility = if (newNotice) View.VISIBLE else View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClearReddotEvent(event: ClearReddotEvent) {
        reddotView?.visibility = View.GONE
    }

    override fun updateEmptyView() {

    }

}

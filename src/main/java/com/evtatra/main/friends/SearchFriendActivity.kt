/*
 * Runs a user search screen. Results are handed back through onUsersLoaded and shown by
 * SearchFriendsAdapter, or replaced by an empty-state message. onInit attaches the adapter and
 * input listeners and registers this activity as the adapter's click listener. Taps on a result
 * come back to onUserClick, which opens FriendInfoActivity for an existing friend or
 * FriendApplicationActivity otherwise. The loading dialog lives in the shared DialogHolder, so
 * showLoadingView and hideLoadingView must pair up around each request.
 */
package com.evtatra.main.friends

import android.content.Context
import android.content.Intent
import util.KeyboardUtil
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityFriendSearchBinding
import com.evtatra.main.friends.bean.FriendInfoBean
import com.evtatra.main.friends.bean.FriendsBean
import com.evtatra.main.request.bean.UserBean
import com.evtatra.main.utils.LoadingDialog
import mvp.FriendsView
import app.account.ApplyPresenter
import app.account.BasePresenter
import app.click.ViewClickListener
import app.friends.SearchFriendEditorActionListener
import app.friends.SearchFriendTextWatcher
import app.log.ToastUtils
import app.util3.DialogHolder

class SearchFriendActivity : BaseMVPActivity<ViewBinding, BasePresenter>(), FriendsView, SearchFriendsAdapter.OnUserClickListener {
    var searchAdapter: SearchFriendsAdapter? = null
    private var builtLoadingDialog: LoadingDialog? = null

    override fun onFriendsLoaded(bean: List<FriendsBean>) {

    }

    override fun onUsersLoaded(beans: List<UserBean>) {
        // An empty result clears the list with a fresh ArrayList and shows the not-exist message.
        // Otherwise the empty layout is hidden again.
        if (beans.isEmpty()) {
            searchAdapter?.setItems(java.util.ArrayList())
            (binding as ActivityFriendSearchBinding).emptyLayout.visibility = View.VISIBLE
            (binding as ActivityFriendSearchBinding).emptyLayout.setEmptyState(
                0, 0, resources.getString(R.string.friend_not_exist_message)
            )
            return
        }
        (binding as ActivityFriendSearchBinding).emptyLayout.visibility = View.GONE
        // The list is cast, not copied, so the adapter receives the presenter's list object
        // itself.
        searchAdapter?.setItems(beans as MutableList<UserBean>)
    }

    override fun onFriendRemoved() {}

    override fun createPresenter(): BasePresenter {
        return ApplyPresenter()
    }

    override fun onLoadEmpty() {}

    override fun onLoadComplete() {}

    /**
     * 收起键盘(当输入框为焦点且点击非输入框位置)
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // For example, with the EditText at left 40, top 200, width 600 and height 100, it covers
        // x 40–640 and y 200–300. A down at (100, 350) is outside that area, so isTouched is true
        // and the keyboard hides. The inequalities are strict, so a touch exactly on an edge also
        // counts as outside.
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v != null && v is EditText) {
                val l = intArrayOf(0, 0)
                v.getLocationInWindow(l)
                val left: Int = l[0]
                val top: Int = l[1]
                val bottom = top + v.height
                val right = left + v.width
                val isTouched = !(event.x > left && event.x < right && event.y > top && event.y < bottom)
                if (isTouched) {
                    val im = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    if (this.currentFocus != null) im.hideSoftInputFromWindow(
                        currentFocus!!.windowToken, 0
                    ) else im.hideSoftInputFromWindow(
                        findViewById<FrameLayout>(android.R.id.content)!!.windowToken, 0
                    )
                }
            }
            // Down events are still passed on normally, so the tap that hides the keyboard also
            // reaches its target.
            return super.dispatchTouchEvent(event)
        }
        // Non-down events take the same path as the default Activity dispatch: the window first,
        // then onTouchEvent.
        return if (window.superDispatchTouchEvent(event)) {
            true
        } else this.onTouchEvent(event)
    }

    override fun showLoadingView() {
        if (this.isFinishing) {
            return
        }
        // The dialog is held in the shared DialogHolder, not the activity, and is built once per
        // activity until hideLoadingView clears it.
        if (DialogHolder.loadingDialog == null || DialogHolder.loadingDialog !== builtLoadingDialog) {
            val builder: LoadingDialog.Builder = LoadingDialog.Builder(this)
            builder.message = null
            DialogHolder.loadingDialog = builder.build().apply { setCancelable(false); setCanceledOnTouchOutside(false) }
            builtLoadingDialog = DialogHolder.loadingDialog
        }
        DialogHolder.loadingDialog!!.show()
    }

    override fun hideLoadingView() {
        if (DialogHolder.loadingDialog != null) {
            // Dismissed if showing and the activity is not destroyed; cleared in any case.
            if (!this.isDestroyed && DialogHolder.loadingDialog!!.isShowing) {
                DialogHolder.loadingDialog!!.dismiss()
            }
            DialogHolder.loadingDialog = null
        }
    }

    override fun getViewBinding(): ViewBinding {
        return ActivityFriendSearchBinding.inflate(layoutInflater)
    }

    override fun onUserClick(bean: UserBean) {
        // For a friend with a null id, nothing happens.
        if (bean.isFriend) {
            val friendId = bean.id ?: return
            val intent = Intent(
                this, FriendInfoActivity::class.java
            )
            intent.putExtra("FriendUserId", friendId)
            startActivity(intent)
        } else {
            // In this branch, id, nickName and email must be non-null, or the `!!` throws before
            // any screen opens.
            val friendId = bean.id!!
            val nickName = bean.nickName!!
            val email = bean.email!!
            val subjectType = bean.subjectType
            val headSculpture = bean.headSculpture
            val intent = Intent(
                this, FriendApplicationActivity::class.java
            )
            // type is DEFAULT_STATE, and applyId and remark are sent as empty strings.
            intent.putExtra("type", DEFAULT_STATE)
            intent.putExtra("friendId", friendId)
            intent.putExtra("nickName", nickName)
            intent.putExtra("email", email)
            intent.putExtra("applyId", "")
            intent.putExtra("remark", "")
            intent.putExtra("subjectType", subjectType)
            intent.putExtra("headSculpture", headSculpture)
            startActivity(intent)
        }
    }

    override fun onInit() {
        super.onInit()
        setTitleView(resources.getString(R.string.friend_search_title))
        searchAdapter = SearchFriendsAdapter(this)
        (binding as ActivityFriendSearchBinding).recyclerView.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL, false
        )
        (binding as ActivityFriendSearchBinding).recyclerView.adapter = searchAdapter
        (binding as ActivityFriendSearchBinding).imageView.setOnClickListener(
            ViewClickListener(
                this, 12
            )
        )
        (binding as ActivityFriendSearchBinding).editText.setOnEditorActionListener(
            SearchFriendEditorActionListener(this)
        )
        (binding as ActivityFriendSearchBinding).editText.addTextChangedListener(
            SearchFriendTextWatcher(this)
        )
        // The listener is assigned after the adapter is attached. Rows bound before this line are
        // shown, but their clicks find no listener yet.
        searchAdapter!!.listener = this
    }

    override fun showFriendInfo(bean: FriendInfoBean) {

    }

    override fun showError(msg: String) {
        ToastUtils.showToastOnMainThread(this, msg)
    }

    override fun showSoftInput() {
        super.showSoftInput()
        val editText = (binding as ActivityFriendSearchBinding).editText
        val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The EditText is made focusable before the show request, so the keyboard has a view to
        // attach to.
        KeyboardUtil.setFocusable(editText, true, true)
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}

/*
 * Shows one friend's profile and lets the user set a remark or remove the friend. onInit reads
 * friendUserId, which getIntentExtra sets from the launch extra, so getIntentExtra has to run
 * first. onInit wires the buttons and then sends the profile request; the reply comes back through
 * showFriendInfo, which fills the fields and views. The remark input, the more panel and the
 * keyboard overlay react to touches and keyboard changes. A loading dialog is kept in a shared
 * holder and rebuilt whenever it belongs to another activity.
 */
package com.evtatra.main.friends

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.evtatra.main.R
import com.evtatra.main.explore.activity.HomeExploreMoreActivity
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.FriendInformationLayoutBinding
import com.evtatra.main.explore.request.HomeExploreMoreBean
import com.evtatra.main.friends.bean.FriendInfoBean
import com.evtatra.main.friends.bean.FriendsBean
import com.evtatra.main.request.bean.UserBean
import com.evtatra.main.utils.LoadingDialog
import app.account.ApplyPresenter
import app.account.BasePresenter
import app.account.FriendInfoCallback
import app.friends.FriendRemarkInputListener
import app.callback2.FriendInfoApiAdapter
import app.legal.FriendApi
import app.legal.FriendApplyApi
import app.log.ToastUtils
import app.util3.DialogHolder
import app.util3.ImageLoader
import app.util3.KeyboardVisibilityObserver
import mvp.FriendsView
import java.util.HashMap

class FriendInfoActivity : BaseMVPActivity<ViewBinding, BasePresenter>(), FriendsView {
    /**
     * Stays null until showFriendInfo runs, so the enter button passes null if it is tapped before
     * the profile arrives.
     */
    var friendId: String? = null
    var spaceId: String = ""
    /**
     * Reading it before getIntentExtra assigns it throws, and onInit and the remove dialog both
     * read it.
     */
    lateinit var friendUserId: String
    /**
     * Empty until the profile arrives. An empty remark makes showNames show only the nickname.
     */
    var remark: String = ""
    var nickName: String = ""
    /**
     * The more button sets this before calling toggleMorePanel. toggleMorePanel shows the panel
     * only while it is true and clears it when hiding the panel.
     */
    var expanded: Boolean = false

    companion object {
        /**
         * The cast holds because getViewBinding always inflates this layout's binding.
         */
        private fun bindingOf(activity: FriendInfoActivity) =
            activity.binding as FriendInformationLayoutBinding

        val launcher = Launcher()
    }

    override fun onFriendRemoved() {
        ToastUtils.showToastOnMainThread(
            this, resources.getString(R.string.friend_removed_message)
        )
        finish()
    }

    class Launcher {
        /**
         * 启动Activity
         *
         */
        fun start(context: Context, userId: String) {
            Intent(context, FriendInfoActivity::class.java).apply {
                // This key must match the one getIntentExtra reads.
                putExtra("FriendUserId", userId)
            }.let {
                context.startActivity(it)
            }
        }
    }

    /**
     * Trace: the more button sets expanded, and the hidden panel is then shown. The first scroll
     * touch hides it and clears expanded, so later scroll touches leave it hidden.
     */
    fun toggleMorePanel(){
        bindingOf(this@FriendInfoActivity).run {
            if(bindingOf(this@FriendInfoActivity).moreLayout.visibility == View.VISIBLE){
                moreLayout.visibility = View.GONE
                expanded = false
            } else if(expanded) {
                moreLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Uses the focused view's window token, or the content frame's if nothing has focus. It then
     * hides and clears the remark input, so the next edit starts from the prefilled text again.
     */
    fun hideInputPanel() {
        val im = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (currentFocus != null) {
            val focus = currentFocus!!
            im.hideSoftInputFromWindow(
                focus.windowToken,
                0
            )
        } else {
            im.hideSoftInputFromWindow(
                findViewById<FrameLayout>(android.R.id.content)!!.windowToken,
                0
            )
        }

        bindingOf(this@FriendInfoActivity).remarkEdit.visibility = View.GONE
        bindingOf(this@FriendInfoActivity).remarkEdit.getEditText().setText("")
    }

    /**
     * With remark "Sam" and nickname "sam_01", the title shows "Sam" and the account line shows
     * "sam_01". With no remark, the title shows "sam_01" and the account line is hidden.
     */
    fun showNames(nickName: String, remark: String) {
        if (TextUtils.isEmpty(remark)) {
            bindingOf(this@FriendInfoActivity).nickNameView.text = nickName
            bindingOf(this@FriendInfoActivity).accountView.visibility = View.GONE
        } else {
            bindingOf(this@FriendInfoActivity).nickNameView.text = remark
            bindingOf(this@FriendInfoActivity).accountView.text = nickName
            bindingOf(this@FriendInfoActivity).accountView.visibility = View.VISIBLE
        }
    }

    override fun getIntentExtra() {
        super.getIntentExtra()
        // The !! throws if the extra is missing, so the screen must be started through
        // Launcher.start or with the same key.
        friendUserId = intent?.getStringExtra("FriendUserId")!!
    }

    override fun getViewBinding(): ViewBinding {
        return FriendInformationLayoutBinding.inflate(layoutInflater)
    }


    override fun onInit() {
        super.onInit()
        bindingOf(this).backBtn.setOnClickListener {
            finish()
        }

        bindingOf(this).enterView.setOnClickListener {
            HomeExploreMoreActivity.startWithSource(this, friendId, nickName, spaceId, 1)
        }

        bindingOf(this).tvMore.setOnClickListener {
            expanded = true
            toggleMorePanel()
        }

        bindingOf(this).removePop.apply {
            setOnClickListener{
                DialogUtils.showRemoveFriendDialog(
                    this@FriendInfoActivity,
                    bindingOf(this@FriendInfoActivity).nickNameView.text.toString())
                {
                    // Only choice 0 from the dialog triggers removal; any other choice does
                    // nothing.
                    if(it == 0) {
                        (presenter as ApplyPresenter).removeFriend(friendUserId)
                    }
                }
            }
        }

        bindingOf(this).remarks.setOnClickListener {
            bindingOf(this).remarkEdit.apply {
                visibility = View.VISIBLE
                getEditText().apply {
                    requestFocus()
                    // Prefills the field with the remark, or with the nickname when there is none.
                    // The next line puts the cursor at the end.
                    setText(remark.ifEmpty { nickName })
                    setSelection(text.length)
                    // The 200 ms delay gives the newly shown field time to take focus before the
                    // keyboard is requested.
                    postDelayed({
                        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                            this,
                            InputMethodManager.SHOW_IMPLICIT)
                    }, 200)
                }
            }
        }
        bindingOf(this).remarkEdit.setOnGetInputListener(object : com.evtatra.main.widget.TOYInputLayout.InputListener { override fun onInputResult(it: String) {
            // Empty text, the nickname or the unchanged remark only closes the input. Any other
            // text goes to FriendRemarkInputListener.
            if (it.isNotEmpty() && it != nickName && it != remark) {
                FriendRemarkInputListener(this@FriendInfoActivity).onInputResult(it)
            } else {
                hideInputPanel()
            }
        } })
        bindingOf(this).remarkEdit.setHintText(R.string.friend_edit_hint_message)

        bindingOf(this).rootLayout.setOnClickListener {
            hideInputPanel()
        }

        bindingOf(this).scrollview.apply {
            setOnTouchListener { _, _ ->
                hideInputPanel()
                toggleMorePanel()
                // Returning false leaves the touch unconsumed, so the scroll view still scrolls.
                false
            }
        }

        bindingOf(this).statisticsView.setPageType(1)

        // Load the friend's profile through the presenter's view reference
        val friendPresenter = presenter!! as ApplyPresenter
        val userId = friendUserId
        val viewRef = friendPresenter.viewRef
        // With no view reference, no request is sent and no loading dialog appears.
        if (viewRef != null) {
            viewRef.get()?.showLoadingView()
            val listener = FriendInfoCallback(viewRef)
            val api = FriendApplyApi.instance
            val callback = FriendInfoApiAdapter(listener)
            val service = api.create(FriendApi::class.java)
            val params = HashMap<String, String>()
            params["friendUserId"] = userId
            // Sends friendUserId as the request parameter. The result is parsed as FriendInfoBean
            // and handed to FriendInfoCallback through the adapter.
            api.enqueueWithResult(service.getFriendInfo(params), callback, FriendInfoBean::class.java)
        }

        // While the keyboard is up, the overlay layer replaces the enter button. Both are restored
        // when the keyboard closes.
        KeyboardVisibilityObserver(this).listener = object :
            KeyboardVisibilityObserver.KeyboardVisibilityListener {
            override fun onKeyboardShown() {
                bindingOf(this@FriendInfoActivity).layerView.visibility = View.VISIBLE
                bindingOf(this@FriendInfoActivity).enterView.visibility = View.GONE
            }

            override fun onKeyboardHidden() {
                bindingOf(this@FriendInfoActivity).layerView.visibility = View.GONE
                bindingOf(this@FriendInfoActivity).enterView.visibility = View.VISIBLE
            }
        }
    }

    override fun onUsersLoaded(users: List<UserBean>) {
    }

    override fun onFriendsLoaded(users: List<FriendsBean>) {
    }

    override fun showFriendInfo(info: FriendInfoBean) {
        info.apply {
            this@FriendInfoActivity.friendId = this.friendId
            // A null nickName or friendRemark becomes an empty string, so these fields are never
            // null.
            this@FriendInfoActivity.nickName = this.nickName ?: ""
            // Copied as given. Unlike nickName and remark, it gets no empty-string fallback.
            this@FriendInfoActivity.spaceId = this.spaceId
            this@FriendInfoActivity.remark = this.friendRemark ?: ""
            this.headSculpture?.let {
                ImageLoader.loader.loadWithPlaceholder(
                    (bindingOf(this@FriendInfoActivity).avatar), it, R.drawable.user_avatar_default
                )
            }
            // The email set here stays only when there is no remark; in that case showNames hides
            // the line. With a remark, showNames replaces it with the nickname.
            bindingOf(this@FriendInfoActivity).accountView.text = this.email
            bindingOf(this@FriendInfoActivity).fragmentsCountView.text =
                "${this.friendLinkTotal}"
            bindingOf(this@FriendInfoActivity).worldsCountView.text = "${this.spaceTotal}"

            // The bottom actions appear only when the profile says the user is a friend.
            bindingOf(this@FriendInfoActivity).bottomView.visibility =
                if (!this.isFriend) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            bindingOf(this@FriendInfoActivity).fromView.text =
                if (this.subjectType == 1) {
                    resources.getString(R.string.friend_application_source)
                } else {
                    resources.getString(R.string.friend_application_mobile_source)
                }

            // Runs after the fields above are assigned, so it sees the values just loaded.
            showNames(this@FriendInfoActivity.nickName, this@FriendInfoActivity.remark)

            // The statistics view takes a HomeExploreMoreBean, so a new one is built to carry only
            // the statistics.
            bindingOf(this@FriendInfoActivity).statisticsView.setData(
                HomeExploreMoreBean().apply {
                statistics = info.statistics
            })
        }
    }

    override fun createPresenter(): BasePresenter {
        return ApplyPresenter()
    }

    override fun onLoadEmpty() {
    }

    override fun showLoadingView() {
        if (!isFinishing) {
            // The shared dialog is reused only when its base context is this activity. If it is
            // missing or was built for another screen, it is replaced.
            if (DialogHolder.loadingDialog == null || (DialogHolder.loadingDialog!!.context as ContextWrapper).baseContext !== this) {
                DialogHolder.loadingDialog = LoadingDialog.Builder(this)
                    .apply { message = null }
                    .build().apply { setCancelable(false); setCanceledOnTouchOutside(false) }
            }
            // Non-cancelable, so only hideLoadingView or onDestroy closes it.
            DialogHolder.loadingDialog!!.show()
        }
    }

    override fun hideLoadingView() {
        if (DialogHolder.loadingDialog != null) {
            // Dismisses only while the activity is not destroyed and the dialog is showing. The
            // holder is cleared either way, so the next showLoadingView builds a fresh dialog.
            if (!isDestroyed && DialogHolder.loadingDialog!!.isShowing) {
                DialogHolder.loadingDialog!!.dismiss()
            }
            DialogHolder.loadingDialog = null
        }
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy, so the shared holder no longer refers to a dialog built
        // on this activity.
        DialogHolder.loadingDialog?.let { if (it.isShowing) it.dismiss() }
        DialogHolder.loadingDialog = null
        super.onDestroy()
    }

    /**
     * Errors only produce a toast; the screen stays open with whatever data it already shows.
     */
    override fun showError(error: String) {
        ToastUtils.showToastOnMainThread(this, error)
    }

    override fun onLoadComplete() {
    }

}

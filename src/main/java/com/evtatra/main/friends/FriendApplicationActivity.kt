/*
 * Shows a friend application in one of two modes picked by the "type" extra: 0 lets the user write
 * and send a request to friendId, while any other value shows an incoming request with accept and
 * reject buttons. Launcher.start packs the extras under the keys getIntentExtra reads back, and
 * onInit uses the lateinit nickName, so the extras must be read before onInit runs. Button taps
 * store the chosen mode, show a shared loading dialog and call ApplyPresenter, whose FriendsView
 * callbacks then open the friend's info, toast or report an error.
 */
package com.evtatra.main.friends

import app.friends.FriendApplyRemarkWatcher
import app.friends.FriendApplyNickWatcher
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.viewbinding.ViewBinding

import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityFriendApplicationBinding
import com.evtatra.main.friends.bean.FriendInfoBean
import com.evtatra.main.friends.bean.FriendsBean
import com.evtatra.main.request.bean.UserBean
import com.evtatra.main.utils.LoadingDialog

import mvp.FriendsView

import app.account.ApplyPresenter
import app.account.BasePresenter

import app.log.ToastUtils

import app.util3.DialogHolder
import app.util3.ImageLoader


class FriendApplicationActivity : BaseMVPActivity<ViewBinding, BasePresenter>(), FriendsView {
    /**
     * 0 means the user is sending a request; any other value means reviewing one sent to them.
     */
    private var type = 0
    lateinit var mFriendId :String
    private lateinit var nickName:String
    private var headSculpture: String? = ""
    private var remark: String? = ""
    var applyId: String? = ""
    /**
     * 1 accepts and 2 rejects, as set by onHandleApplication, and onLoadComplete branches on it.
     * Send mode never wires the buttons that call onHandleApplication, so there it stays 1 and a
     * finished request opens the friend's info.
     */
    var handleMode = 1
    /**
     * 1 selects the friend_application_source text in onInit; any other value selects the mobile
     * source text.
     */
    var subjectType = 1

    companion object Launcher {
        fun start(
            context: Context,
            friendId: String,
            nickName: String,
            email: String?,
            applyId: String?,
            remark: String?,
            type: Int,
            subjectType: Int,
            headSculpture: String?,
        ) {
            val intent = Intent(context, FriendApplicationActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("friendId", friendId)
            intent.putExtra("nickName", nickName)
            intent.putExtra("email", email)
            intent.putExtra("applyId", applyId)
            intent.putExtra("remark", remark)
            intent.putExtra("subjectType", subjectType)
            intent.putExtra("headSculpture", headSculpture)
            context.startActivity(intent)
        }

    }

    override fun showFriendInfo(bean: FriendInfoBean) {

    }

    override fun onFriendsLoaded(beans: List<FriendsBean>) {

    }

    override fun onUsersLoaded(beans: List<UserBean>) {

    }

    override fun onFriendRemoved() {

    }

    /**
     * On accept (handleMode 1) opens FriendInfoActivity for mFriendId under the "FriendUserId"
     * key, otherwise toasts the refusal; either way this screen finishes.
     */
    override fun onLoadComplete() {
        if (handleMode == 1) {
            //同意添加
            val intent = Intent(this, FriendInfoActivity::class.java)
            intent.putExtra("FriendUserId", mFriendId)
            startActivity(intent)
        } else {
            //拒绝添加
            ToastUtils.showToastOnMainThread(
                this@FriendApplicationActivity,
                resources.getString(R.string.friend_application_refuse_toast)
            )
        }
        this.finish()

    }

    /**
     * A successful application takes the same path, so with handleMode 1 it also opens the
     * friend's info.
     */
    override fun onApplySuccess() = onLoadComplete()

    override fun onLoadEmpty() {
        ToastUtils.showToastOnMainThread(
            this@FriendApplicationActivity,
            resources.getString(R.string.friend_application_addfriend_message)
        )
        this.finish()

    }

    /**
     * Only toasts; unlike the other callbacks it leaves the activity open.
     */
    override fun showError(msg: String) {
        ToastUtils.showToastOnMainThread(this@FriendApplicationActivity, msg)

    }

    /**
     * onHandleApplication and onSendApplication cast the presenter to ApplyPresenter, which holds
     * only because of this.
     */
    override fun createPresenter(): BasePresenter {
        return ApplyPresenter()
    }

    /**
     * A missing type extra falls back to 0, send mode, and a missing subjectType to 1; a missing
     * friendId or nickName throws through !!.
     */
    override fun getIntentExtra() {
        super.getIntentExtra()
        val intent = intent
        if (intent != null) {
            type = intent.getIntExtra("type", 0)!!
            mFriendId = intent.getStringExtra("friendId")!!
            nickName = intent.getStringExtra("nickName")!!
            intent.getStringExtra("email")
            applyId = intent.getStringExtra("applyId")
            remark = intent.getStringExtra("remark")
            subjectType = intent.getIntExtra("subjectType", 1)!!
            headSculpture = intent.getStringExtra("headSculpture")
        }
    }


    /**
     * The base class keeps this as a plain ViewBinding, so each use below casts it back to
     * ActivityFriendApplicationBinding.
     */
    override fun getViewBinding(): ViewBinding {
        return ActivityFriendApplicationBinding.inflate(layoutInflater)
    }

    override fun onInit() {
        super.onInit()
        val friendsApplyString = resources.getString(R.string.friend_search_application)
        setTitleView(friendsApplyString)

        (binding as ActivityFriendApplicationBinding).g.addTextChangedListener(FriendApplyNickWatcher(this))
        (binding as ActivityFriendApplicationBinding).j.addTextChangedListener(FriendApplyRemarkWatcher(this))
        (binding as ActivityFriendApplicationBinding).h.text = nickName
        // A null avatar skips loading, leaving the image view as the layout defines it.
        if (headSculpture != null) {
            ImageLoader.loadWithPlaceholder((binding as ActivityFriendApplicationBinding).c,headSculpture!!,R.drawable.user_avatar_default)
        }

        // In send mode field g stays editable and k sends; in review mode g shows the remark, or a
        // hint text when the remark is null or empty, and is made non-focusable, l shows the
        // source chosen by subjectType, and b and i reject with 2 or accept with 1.
        if (type == 0) {
            //添加朋友
            (binding as ActivityFriendApplicationBinding).f.visibility = View.GONE
            (binding as ActivityFriendApplicationBinding).d.visibility = View.VISIBLE
            (binding as ActivityFriendApplicationBinding).g.isFocusable = true
            (binding as ActivityFriendApplicationBinding).g.isFocusableInTouchMode = true
            (binding as ActivityFriendApplicationBinding).k.setOnClickListener {
                //发送
                onSendApplication()
            }

        } else {
            //他人添加好友
            if (TextUtils.isEmpty(remark)) {
                (binding as ActivityFriendApplicationBinding).g.setText(
                    resources.getText(R.string.friend_search_application_hint))
            } else {
                (binding as ActivityFriendApplicationBinding).g.setText(remark)
            }
            (binding as ActivityFriendApplicationBinding).l.text = if (subjectType == 1) resources.getString(
                R.string.friend_application_source
            ) else resources.getString(R.string.friend_application_mobile_source)

            (binding as ActivityFriendApplicationBinding).f.visibility = View.VISIBLE
            (binding as ActivityFriendApplicationBinding).k.visibility = View.GONE
            (binding as ActivityFriendApplicationBinding).d.visibility = View.GONE
            (binding as ActivityFriendApplicationBinding).g.isFocusable = false
            (binding as ActivityFriendApplicationBinding).g.isFocusableInTouchMode = false

            (binding as ActivityFriendApplicationBinding).b.setOnClickListener {
                //拒绝
                onHandleApplication(2)
            }
            (binding as ActivityFriendApplicationBinding).i.setOnClickListener {
                //同意
                onHandleApplication(1)
            }

        }
    }


    /**
     * The shared dialog in DialogHolder is reused only when its base context is this activity;
     * otherwise a new non-cancelable one replaces it, so back presses and outside taps cannot
     * dismiss it and hideLoadingView must. Nothing is shown once the activity is finishing.
     */
    override fun showLoadingView() {
       if (!isFinishing) {
            if (DialogHolder.loadingDialog == null || (DialogHolder.loadingDialog!!.context as ContextWrapper).baseContext !== this@FriendApplicationActivity) {
                //显示加载对话框
                val builder = LoadingDialog.Builder(this@FriendApplicationActivity)
                builder.message = null
                DialogHolder.loadingDialog = builder.build().apply { setCancelable(false); setCanceledOnTouchOutside(false) }
            }
            DialogHolder.loadingDialog!!.show()
        }
    }

    /**
     * The holder is always cleared, dismissed or not, so the next showLoadingView builds
     * a new one for the current activity.
     */
    override fun hideLoadingView() {
        if (DialogHolder.loadingDialog != null) {
            if (!isDestroyed && DialogHolder.loadingDialog!!.isShowing) {
                DialogHolder.loadingDialog!!.dismiss()
            }
            DialogHolder.loadingDialog = null
        }
    }


    /**
     * 同意或者拒绝好友申请
     * @param state 同意或者拒绝好友申请 1为同意，2为拒绝好友申请
     */
    private fun onHandleApplication(state: Int) {
        // Stored before the request so onLoadComplete can tell accept from reject; e.g. tapping i
        // passes 1 to applyFriend and, on completion, opens FriendInfoActivity.
        handleMode = state
        showLoadingView()
        // Type 0 sends the same request as onSendApplication; any other type answers applyId,
        // sending an empty string when it is null, along with the trimmed text of field j.
        if (type == 0) {
            (presenter as ApplyPresenter).sendApplytoAddMyFriend(
                mFriendId, (binding as ActivityFriendApplicationBinding).g.text.toString().trim(),
                (binding as ActivityFriendApplicationBinding).j.text.toString().trim()
            )
        } else {
            (presenter as ApplyPresenter).applyFriend(
                (binding as ActivityFriendApplicationBinding).j.text.toString().trim(), applyId ?: "",
                state, mFriendId
            )
        }
    }

    /**
     * Sends the request with the trimmed text of fields g and j; handleMode is left unchanged, so
     * completion follows its current value.
     */
    private fun onSendApplication() {
        showLoadingView()
        if (type == 0) {
            (presenter as ApplyPresenter).sendApplytoAddMyFriend(
                mFriendId, (binding as ActivityFriendApplicationBinding).g.text.toString().trim(),
                (binding as ActivityFriendApplicationBinding).j.text.toString().trim()
            )
        }
    }
}

/*
 * Displays and changes the secondary and third-party bindings of the signed-in account. onInit
 * fills the rows from UserInfo, onClick starts the bind, unbind or change flows, and presenter
 * callbacks and EventBus events then update both the rows and UserInfo. The account type read into
 * bindType decides which identifier goes where: either the top row shows the mobile number and the
 * secondary row the email, or the reverse. WeChat binding sends a WeChat SDK auth request, and a
 * code received later goes to ProfilePresenter.bindWxUser. Unbinding goes through a confirmation
 * dialog and then releaseWxBinding. A loading dialog kept in the shared DialogHolder is reused
 * only when it belongs to this activity.
 */
package com.evtatra.main.ui.mine

import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.viewbinding.ViewBinding
import app.account.BasePresenter
import app.account.ProfilePresenter
import app.click.ViewClickListener
import app.explore.listeners.ViewClickDispatcher
import app.log.LogUtils
import app.log.ToastUtils
import app.model.ActivityFinishEvent
import app.model.TextFlagPair
import app.model.TextValue
import app.ui3.UserInfo
import app.util3.DialogHolder
import app.util3.KvStore
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityAccountManageBinding
import com.evtatra.main.request.bean.UserBean
import com.evtatra.main.ui.login.MobileOperationActivity
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.widget.CommonDialogFragment
import mvp.BindView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 账号管理
 */
class AccountManagementActivity : BaseMVPActivity<ViewBinding, BasePresenter>(), BindView, View.OnClickListener {
    /**
     * Copied from UserInfo.subjectType in onInit. The value 2 selects the mobile-primary layout
     * and also picks which screen the status and change rows open.
     */
    private var bindType = 1
    /**
     * Created in onInit before the click listeners are attached, because the WeChat row's handler
     * reads it.
     */
    private lateinit var wxApi: IWXAPI

    override fun onInit() {
        super.onInit()
        bindType = UserInfo.getInstance().subjectType
        setTitleView(resources.getText(R.string.mine_account_management_title).toString())
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        // These four rows share this activity's onClick, which tells them apart by view id. The
        // password and security rows use separate dispatchers.
        accountBinding.wechatNumberView.setOnClickListener(this)
        accountBinding.facebookNumberView.setOnClickListener(this)
        accountBinding.mobileStatusView.setOnClickListener(this)
        accountBinding.changeView.setOnClickListener(this)
        accountBinding.changePsdLayout.setOnClickListener(ViewClickListener(this, 24))
        accountBinding.securityLayout.setOnClickListener(ViewClickDispatcher(this, 22))
        // With bindType 2, the top row shows the mobile number and the secondary views
        // (mobileNumberView, mobileStatusView) stand for the email. Otherwise the roles swap, so
        // the same secondary views always hold whichever identifier is not the main one.
        if (bindType == 2) {
            accountBinding.accountView.text = UserInfo.getInstance().mobile
            accountBinding.accountIv.setImageResource(R.drawable.login_phone)
            accountBinding.accountTv.text = resources.getText(R.string.mine_account_manage_bind_mobile)
            accountBinding.phoneIcon.setImageResource(R.drawable.account_icon)
            accountBinding.mobileView.text = resources.getText(R.string.mine_account_manage_toy_account)
            // The email counts as bound only when it is non-empty and bindEmail is 1. An empty
            // email with bindEmail 1 still shows the unbound state.
            if (!TextUtils.isEmpty(UserInfo.getInstance().email) && UserInfo.getInstance().bindEmail == 1) {
                accountBinding.mobileNumberView.setTextColor(resources.getColor(R.color.color_999999, null))
                accountBinding.mobileStatusView.setTextColor(resources.getColor(R.color.color_999999, null))
                accountBinding.mobileNumberView.text = UserInfo.getInstance().email
                accountBinding.mobileStatusView.text = resources.getText(R.string.mine_account_manage_bound)
                accountBinding.mobileNumberView.visibility = View.VISIBLE
                accountBinding.unbindMobileStatusView.visibility = View.GONE
            } else {
                // Unbound: the value and its label are hidden, and unbindMobileStatusView takes
                // their place.
                accountBinding.mobileStatusView.text = resources.getText(R.string.mine_account_manage_bind)
                accountBinding.mobileNumberView.visibility = View.GONE
                accountBinding.mobileView.visibility = View.GONE
                accountBinding.unbindMobileStatusView.visibility = View.VISIBLE
                accountBinding.unbindMobileStatusView.text = resources.getText(R.string.mine_account_manage_toy_account)
            }
        } else {
            accountBinding.accountIv.setImageResource(R.drawable.account_icon)
            accountBinding.accountView.text = UserInfo.getInstance().email
            accountBinding.accountTv.text = resources.getText(R.string.mine_account_manage_toy_account)
            accountBinding.phoneIcon.setImageResource(R.drawable.login_phone)
            accountBinding.mobileView.text = resources.getText(R.string.mine_account_manage_bind_mobile)
            // The same rule applies to the mobile: a non-empty number and isMobileBound() must
            // both hold.
            if (!TextUtils.isEmpty(UserInfo.getInstance().mobile) && UserInfo.getInstance().isMobileBound()) {
                accountBinding.mobileNumberView.setTextColor(resources.getColor(R.color.color_999999, null))
                accountBinding.mobileStatusView.setTextColor(resources.getColor(R.color.color_999999, null))
                accountBinding.mobileNumberView.text = UserInfo.getInstance().mobile
                accountBinding.mobileStatusView.text = resources.getText(R.string.mine_account_manage_bound)
                accountBinding.mobileNumberView.visibility = View.VISIBLE
                accountBinding.unbindMobileStatusView.visibility = View.GONE
            } else {
                accountBinding.mobileStatusView.text = resources.getText(R.string.mine_account_manage_bind)
                accountBinding.mobileNumberView.visibility = View.GONE
                accountBinding.mobileView.visibility = View.GONE
                accountBinding.unbindMobileStatusView.visibility = View.VISIBLE
            }
        }
        // Bound rows use grey color_999999 and unbound rows use the accent color_597EF7. onResume,
        // the WeChat callbacks and onRequestFailed keep the same pairing.
        if (UserInfo.getInstance().isWeixinBound()) {
            accountBinding.wechatNumberView.text = resources.getText(R.string.mine_account_manage_bound)
            accountBinding.wechatNumberView.setTextColor(resources.getColor(R.color.color_999999, null))
        } else {
            accountBinding.wechatNumberView.text = resources.getText(R.string.mine_account_manage_bind)
            accountBinding.wechatNumberView.setTextColor(resources.getColor(R.color.color_597EF7, null))
        }
        // Facebook state is read only from bindFacebook == 1. Nothing on this screen writes that
        // field.
        if (UserInfo.getInstance().bindFacebook == 1) {
            accountBinding.facebookNumberView.text = resources.getText(R.string.mine_account_manage_bound)
            accountBinding.facebookNumberView.setTextColor(resources.getColor(R.color.color_999999, null))
        } else {
            accountBinding.facebookNumberView.text = resources.getText(R.string.mine_account_manage_bind)
            accountBinding.facebookNumberView.setTextColor(resources.getColor(R.color.color_597EF7, null))
        }
        LogUtils.log("userId>>>>" + UserInfo.getInstance().userId)
        // Reset the pending WeChat bind flag
        KvStore.put("bindWX_extra", false)
    }

    /**
     * Refreshes only the bound case of the WeChat row. Switching back to unbound happens in
     * onUnbindWechatSuccess and onRequestFailed.
     */
    override fun onResume() {
        super.onResume()
        if (UserInfo.getInstance().isWeixinBound()) {
            accountBinding.wechatNumberView.text = resources.getText(R.string.mine_account_manage_bound)
            accountBinding.wechatNumberView.setTextColor(resources.getColor(R.color.color_999999, null))
        }
    }

    /**
     * Receives a TextValue on the main thread. The text "-4" shows the denied-authorization toast.
     * Any other non-null text is passed to bindWxUser as the code. A null text or a null presenter
     * does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWechatLoginEvent(event: TextValue) {
        LogUtils.log("***********************Wetchat code received")
        if ("-4" == event.text) {
            val toastString = resources.getString(R.string.login_auth_denied_toast)
            ToastUtils.showToastOnMainThread(this, toastString)
        } else {
            event.text?.let { (presenter as ProfilePresenter?)?.bindWxUser(it) }
        }
    }

    /**
     * Receives the TextFlagPair that BindEmailActivity posts after binding (email, true) or
     * unbinding ("", false). It redraws the secondary row from the event alone, without rereading
     * UserInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMobileEvent(event: TextFlagPair) {
        LogUtils.log("***********************onMobileEvent:" + event.text)
        if (event.flag) {
            accountBinding.mobileNumberView.text = event.text
            accountBinding.mobileNumberView.setTextColor(resources.getColor(R.color.color_999999, null))
            accountBinding.mobileStatusView.setTextColor(resources.getColor(R.color.color_999999, null))
            accountBinding.mobileNumberView.visibility = View.VISIBLE
            // onInit hides mobileView when the identifier is unbound, so a successful bind has to
            // show it again here.
            accountBinding.mobileView.visibility = View.VISIBLE
            accountBinding.unbindMobileStatusView.visibility = View.GONE
            accountBinding.mobileStatusView.text = resources.getText(R.string.mine_account_manage_bound)
        } else {
            accountBinding.mobileNumberView.setTextColor(resources.getColor(R.color.color_597EF7, null))
            accountBinding.mobileStatusView.setTextColor(resources.getColor(R.color.color_597EF7, null))
            accountBinding.mobileNumberView.visibility = View.GONE
            accountBinding.mobileView.visibility = View.GONE
            accountBinding.unbindMobileStatusView.visibility = View.VISIBLE
            accountBinding.mobileStatusView.text = resources.getText(R.string.mine_account_manage_bind)
        }
    }

    /**
     * Resets the WeChat row to unbound and stores an empty unionId with flag 0, mirroring
     * onBindWechatSuccess, which stores the returned unionId with flag 1.
     */
    override fun onUnbindWechatSuccess(msg: String) {
        val toastString = resources.getString(R.string.unbind_successfully_toast)
        ToastUtils.showToastOnMainThread(this, toastString)
        accountBinding.wechatNumberView.text = resources.getText(R.string.mine_account_manage_bind)
        accountBinding.wechatNumberView.setTextColor(resources.getColor(R.color.color_597EF7,null))
        UserInfo.getInstance().setUnionId("", 0)
    }

    /**
     * Error code 200053 additionally resets the WeChat row to unbound and sets bindWeiXin to 0.
     * Every failure, that one included, shows msg as a toast.
     */
    override fun onRequestFailed(errorCode: Int, msg: String) {
        if (errorCode == 200053) {
            accountBinding.wechatNumberView.text = resources.getText(R.string.mine_account_manage_bind)
            accountBinding.wechatNumberView.setTextColor(resources.getColor(R.color.color_597EF7,null))
            UserInfo.getInstance().bindWeiXin = 0
        }
        ToastUtils.showToastOnMainThread(this, msg)
    }

    override fun createPresenter(): BasePresenter {
        return ProfilePresenter()
    }

    override fun onBindWechatSuccess(bean: UserBean) {
        LogUtils.log("UserBean>>$bean")
        val toastString = resources.getString(R.string.bind_successfully_toast)
        ToastUtils.showToastOnMainThread(this, toastString)
        UserInfo.getInstance().setUnionId(bean.unionId.toString(), 1)
        accountBinding.wechatNumberView.text = resources.getText(R.string.mine_account_manage_bound)
        accountBinding.wechatNumberView.setTextColor(resources.getColor(R.color.color_999999, null))
    }

    override fun showLoadingView() {
        if (!isFinishing) {
            // The loading dialog lives in the shared DialogHolder and is created when none is held
            // or when the held one belongs to another screen.
            val held = DialogHolder.loadingDialog
            if (held == null || !isOwnDialog(held)) {
                val builder = LoadingDialog.Builder(this)
                builder.message = null
                DialogHolder.loadingDialog = builder.build().apply { setCancelable(false); setCanceledOnTouchOutside(false) }
            }
            // Shown whether the dialog was reused or newly built. The isFinishing guard keeps a
            // closing activity from creating or showing one.
            DialogHolder.loadingDialog!!.show()
        }
    }

    /**
     * Walks the dialog's context wrapper chain and returns true as soon as any level is this
     * activity. For example, with a ContextThemeWrapper around this activity, the first pass sees
     * the wrapper and steps to its base, and the second pass finds this and returns true. A chain
     * that never meets this ends at a non-wrapper context or null and falls through to the last
     * comparison.
     */
    private fun isOwnDialog(dialog: Dialog): Boolean {
        var ctx: Context? = dialog.context
        while (ctx is ContextWrapper) {
            if (ctx === this) return true
            ctx = ctx.baseContext
        }
        return ctx === this
    }

    override fun hideLoadingView() {
        // The holder is always nulled, so the next showLoadingView builds a fresh dialog
        // bound to the current activity.
        if (DialogHolder.loadingDialog != null) {
            if (!isDestroyed && DialogHolder.loadingDialog!!.isShowing) {
                DialogHolder.loadingDialog!!.dismiss()
            }
            DialogHolder.loadingDialog = null
        }
    }

    /**
     * Dispatches by view id. A null view gives a null id, which matches no branch.
     */
    override fun onClick(view: View?) {
        val id = view?.id
        if (id == accountBinding.mobileStatusView.id) {
            // With bindType 2, the secondary row is the email: bindState 1 opens
            // BindEmailActivity's unbind flow and 0 opens its bind flow.
            if (bindType == 2) {
                if (UserInfo.getInstance().bindEmail == 1) {
                    val intent = Intent(this, BindEmailActivity::class.java)
                    intent.putExtra("bindState", 1)
                    startActivity(intent)
                } else {
                    val intent = Intent(this, BindEmailActivity::class.java)
                    intent.putExtra("bindState", 0)
                    startActivity(intent)
                }
            } else {
                // Otherwise the row is the mobile, and MobileOperationActivity gets mobileType 2
                // when the mobile is bound and 1 when it is not.
                if (UserInfo.getInstance().isMobileBound()) {
                    val intent = Intent(this, MobileOperationActivity::class.java)
                    intent.putExtra("mobileType", 2)
                    startActivity(intent)
                } else {
                    val intent = Intent(this, MobileOperationActivity::class.java)
                    intent.putExtra("mobileType", 1)
                    startActivity(intent)
                }
            }
        } else if (id == accountBinding.wechatNumberView.id) {
            // Without the WeChat app installed, neither binding nor unbinding is started; only a
            // toast appears.
            if (!wxApi.isWXAppInstalled) {
                val toastString = resources.getString(R.string.bind_uninstall_wx)
                ToastUtils.showToastOnMainThread(this, toastString)
            } else {
                // Bound: a two-button dialog asks first, and only its confirm calls
                // releaseWxBinding. Cancel leaves everything unchanged.
                if (UserInfo.getInstance().isWeixinBound()) {
                    val tag = "bindWxDialog"
                    // Title and message are templates, with the platform name substituted through
                    // String.format.
                    val title = String.format(resources.getString(R.string.mine_account_manage_unbind_dialog_title),
                        resources.getString(R.string.mine_account_manage_bind_wechat)
                    )
                    val message = String.format(
                        resources.getString(R.string.mine_account_manage_unbind_dialog_message),
                        resources.getString(R.string.mine_account_manage_bind_wechat)
                    )
                    val cancel = resources.getString(R.string.dialog_cancel_text)
                    val confirm = resources.getString(R.string.mine_account_manage_unbind_dialog_confirm)
                    val dialogFragment = CommonDialogFragment()
                    dialogFragment.title = title
                    dialogFragment.message = message
                    dialogFragment.cancelText = cancel
                    dialogFragment.confirmText = confirm
                    dialogFragment.showTwoButtons = true
                    dialogFragment.callback = object : CommonDialogFragment.DialogCallback {
                        override fun onCancel() {
                            //Do nothing
                        }

                        override fun onConfirm() {
                            (presenter as ProfilePresenter?)!!.releaseWxBinding()
                        }
                    }
                    dialogFragment.cancelable = true
                    dialogFragment.show(supportFragmentManager, tag)

                } else {
                    // Not bound: the bindWX_extra flag is stored as true before sendReq, so it is
                    // already set when any auth result arrives. onInit resets it to false.
                    KvStore.put("bindWX_extra", true)
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    req.state = "wechat_sdk_toy_login"
                    wxApi.sendReq(req)
                }
            }
        } else if (id == accountBinding.facebookNumberView.id) {
            // Only a bound Facebook row reacts; clicking an unbound one does nothing.
            if (UserInfo.getInstance().bindFacebook == 1) {
                val tag = "bindFbDialog"
                val title = String.format(resources.getString(R.string.mine_account_manage_unbind_dialog_title),
                    resources.getString(R.string.mine_account_manage_bind_Facebook)
                )
                val message = String.format(
                    resources.getString(R.string.mine_account_manage_unbind_dialog_message),
                    resources.getString(R.string.mine_account_manage_bind_Facebook)
                )
                val cancel = resources.getString(R.string.dialog_cancel_text)
                val confirm = resources.getString(R.string.mine_account_manage_unbind_dialog_confirm)
                val dialogFragment = CommonDialogFragment()
                dialogFragment.title = title
                dialogFragment.message = message
                dialogFragment.cancelText = cancel
                dialogFragment.confirmText = confirm
                dialogFragment.showTwoButtons = true
                dialogFragment.callback = CancelDialogCallback()
                dialogFragment.cancelable = true
                dialogFragment.show(supportFragmentManager, tag)
            }
        } else if (id == accountBinding.changeView.id) {
            // The change row opens the flow for the main identifier. A mobile-primary account gets
            // mobileType 3. Otherwise BindEmailActivity opens in its verify flow (bindState 2),
            // which moves on to the change-account state once the code is verified.
            if (bindType == 2) {
                val intent = Intent(this, MobileOperationActivity::class.java)
                intent.putExtra("mobileType", 3)
                startActivity(intent)
            } else {
                val intent = Intent(this, BindEmailActivity::class.java)
                intent.putExtra("bindState", 2)
                startActivity(intent)
            }
        }
    }

    /**
     * Any ActivityFinishEvent posted on the bus closes this screen, handled on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActivityFinish(event: ActivityFinishEvent) {
        LogUtils.log("***********finish Activity************")
        finish()
    }

    /**
     * Casts on every access. getViewBinding returns this type, so the cast holds once binding is
     * set.
     */
    private val accountBinding: ActivityAccountManageBinding
        get() = binding as ActivityAccountManageBinding

    override fun getViewBinding(): ViewBinding = ActivityAccountManageBinding.inflate(layoutInflater)

    /**
     * Callback passed to CommonDialogFragment; it receives the dialog's cancel and confirm
     * actions.
     * This is a callback that ignores both cancel and confirm.
     */
    class CancelDialogCallback : CommonDialogFragment.DialogCallback {
        override fun onCancel() {

        }

        override fun onConfirm() {

        }

    }

}

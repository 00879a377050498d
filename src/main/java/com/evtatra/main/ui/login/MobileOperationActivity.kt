/*
 * Runs a screen where the user enters a phone number and an SMS code, either to sign in
 * (mobileType 0) or to run an account flow picked by mobileType: bind, change, verify,
 * cancel-account verification or change account. getIntentExtra reads mobileType and sets the
 * views and flowType for it. onCreate then wires the send and sign-in buttons and loads the stored
 * country code. CodePresenter answers through the view interfaces: onCodeSent starts a one-second
 * countdown, onCodeVerified hands over to submitCode, and onLoginSuccess, onBindResult and
 * onCancelSuccess close each flow. EventBus subscribers take a country choice, a WeChat auth
 * result or a close signal, and one loading dialog is kept in the static DialogHolder.
 */
package com.evtatra.main.ui.login

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout


import app.legal.AccountApi

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import app.ui.ClickListenerHandler as ClickCallback

import app.click.ClickDispatcher2
import app.click.ClickDispatcher3
import app.click.ClickHandler
import app.ui.ClickListenerHandler
import app.explore.listeners.ViewClickDispatcher
import app.click.ViewClickListener

import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evtatra.main.R
import com.evtatra.main.base.BaseApplication
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityLoginMobileBinding
import com.evtatra.main.request.bean.UserBean
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.utils.Utils

import app.log.LogUtils
import app.log.ToastUtils

import io.reactivex.disposables.Disposable

import app.http.ResultListener

import app.model.SessionFlags

import app.launch.AppLauncher


import app.login.LoginEvent
import app.login.MobileAgreementListener
import app.login.MobileCodeFocusListener
import app.login.MobileSignInFocusListener

import app.model.LabelBox
import app.model.TextFlagPair
import app.model.TextValue

import mvp.AccountCodeView
import mvp.BindingView
import mvp.CodeView
import mvp.MobileView
import mvp.SubmitView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.account.CodePresenter

import app.util3.DialogHolder
import app.util3.KvStore

import app.ui3.UserInfo
import java.util.concurrent.TimeUnit

/**
 * The class implements several presenter view interfaces, so every presenter callback lands here.
 * Its own View.OnClickListener acts only on firstTextView, the country-code label.
 */
class MobileOperationActivity : BaseMVPActivity<ActivityLoginMobileBinding, CodePresenter>(),
    MobileView, BindingView, SubmitView, CodeView, AccountCodeView, mvp.ProfileView,
    View.OnClickListener {

    companion object {
        /**
         * The flow type travels as the "mobileType" extra. submitCode reuses this method to reopen
         * the screen with type 4.
         */
        fun start(context: Context, mobileType: Int) {
            val intent = Intent(context, MobileOperationActivity::class.java)
            intent.putExtra("mobileType", mobileType)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in onCreate, so it must not be read before that.
     */
    lateinit var wxapi: IWXAPI

    /**
     * Chooses the flow: 0 is login and 1 is binding. 2, 3 and 5 lock the phone field to the stored
     * number, and any other value, such as 4, is the change-account page. submitCode and
     * onBindResult branch on it again.
     */
    var mobileType = 0
    var verifyCodeError = false

    /**
     * Set only in getIntentExtra: 0→1, 1→2, 2→6, 3→1, 5→7, anything else→5.
     */
    var flowType: Int = 0

    /**
     * Set to true before the first WeChat code exchange and never set back, so each instance of
     * this activity tries at most one WeChat login, even if that attempt fails.
     */
    var wxLoginPressed = false

    // 验证码倒计时计数器
    var vcCountDown = 60

    /**
     * 成功获取验证码
     */
    var messageSent = false

    /**
     * 定时器之下的Disposable的标识
     */
    var timerDisposable: Disposable? = null
    /**
     * Held without a leading "+", for example "86", and sent to the presenter as it is. onCreate
     * replaces it with the stored code, and onCountryEvent replaces it after a pick.
     */
    var countryCode = "86"

    /** Whether the user agreement is ticked (mobileType 0). */
    var isLoginPending = false

    override fun createPresenter() = CodePresenter()

    override fun getViewBinding() = ActivityLoginMobileBinding.inflate(layoutInflater)

    override fun getIntentExtra() {
        super.getIntentExtra()
        val ly = binding!!
        // The listener goes on before configureViewsForMode runs, because setOnClickListener makes
        // the view clickable again. configureViewsForMode then turns clicking off for the locked
        // flows.
        ly.firstTextView.setOnClickListener(this)

        // A missing extra reads as 0, the login page.
        mobileType = intent?.getIntExtra("mobileType", 0)!!
        // 0 is the mobile login page, the other types are account management flows
        when (mobileType) {
            0 -> {
                // onWechatLoginEvent goes ahead only when this counter equals 2, so clearing it
                // here sets aside any WeChat result that arrives before the counter reaches 2
                // again.
                BaseApplication.counter = 0
                flowType = 1
                ly.layer.visibility = View.VISIBLE
                ly.fifthTextView.visibility = View.INVISIBLE
                ly.imageView.visibility = View.INVISIBLE
                ly.fourthTextView.text = privacyText()
                // A highlight colour of 0 stops a tapped link span from leaving a coloured box.
                // LinkMovementMethod makes the spans from privacyText react to taps.
                ly.fourthTextView.highlightColor = 0
                ly.fourthTextView.movementMethod = LinkMovementMethod.getInstance()
                ly.checkBox.setOnCheckedChangeListener(MobileAgreementListener(this))
                ly.fourthTextView.text = privacyText()
                ly.thirdTextView.setOnClickListener(ClickHandler(this, 18))
                ly.secondTextView.setOnClickListener(ViewClickDispatcher(this, 18))
                ly.appCompatTextView.setOnClickListener(ClickCallback(this, 20))
            }

            // Only the title changes here. The phone field stays editable, because the binding
            // request sends the number the user types.
            1 -> {
                flowType = 2
                ly.fifthTextView.text = resources.getText(R.string.mine_account_manage_bind_mobile_number)
            }

            // The three types that reach configureViewsForMode all work on the account's current
            // number.
            2 -> {
                flowType = 6
                configureViewsForMode()
            }

            3 -> {
                flowType = 1
                configureViewsForMode()
            }

            5 -> {
                flowType = 7
                configureViewsForMode()
            }

            else -> {
                flowType = 5
                ly.fifthTextView.text = resources.getText(R.string.mine_change_account_title)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val ly = binding!!
        wxapi = WXAPIFactory.createWXAPI(this, "wx_app_id_placeholder", false)

        // A null or empty stored value keeps the default "86". Otherwise the stored text is used
        // as it is; for example "852" gives countryCode "852".
        countryCode = if (KvStore.getString("UserInfo.KEY_USER_COUNTRY_CODE").isNullOrEmpty()) {
            countryCode
        } else {
            KvStore.getString("UserInfo.KEY_USER_COUNTRY_CODE")!!
        }

        ly.imageView.setOnClickListener(ViewClickDispatcher(this, 19))
        ly.iconImageView.setOnClickListener(ClickDispatcher2(this, 14))
        ly.timeCountEditText.getSendButton().setOnClickListener(ClickDispatcher3(this, 22))

        ly.mobileEditText.setInputType(InputType.TYPE_CLASS_PHONE)
        ly.timeCountEditText.setInputType(InputType.TYPE_CLASS_NUMBER)
        // In the account flows the sign-in icon starts unclickable and greyed out. The text-change
        // listeners added next receive this activity when either field changes.
        if (mobileType > 0) {
            ly.iconImageView.isClickable = false
            // Grey out the sign-in button
            val signInButton = ly.iconImageView
            val matrix = ColorMatrix()
            // A saturation of 0 makes the colour filter draw the icon in greyscale.
            matrix.setSaturation(0f)
            signInButton.colorFilter = ColorMatrixColorFilter(matrix)
            ly.mobileEditText.setTextChangedListener(MobileSignInFocusListener(this))
            ly.timeCountEditText.setTextChangedListener(MobileCodeFocusListener(this))
        }
    }

    /**
     * Shows the title for mobileType 2 or 3 and, for any other value (here 5), the cancel-account
     * title. It then fills in the account's number and locks that field and the country label, and
     * moves focus to the code field.
     */
    fun configureViewsForMode() {
        binding!!.run {
            fifthTextView.text =
                when (mobileType) {
                    2 -> {
                        resources.getText(R.string.mine_account_manage_change_mobile_number)
                    }
                    3 -> {
                        resources.getText(R.string.mine_verify_account_title)
                    }
                    else -> {
                        resources
                            .getText(R.string.mine_account_manage_security_cancel_account_verification)
                    }
                }
            val mobilePhone = UserInfo.instance.mobile
            mobileEditText.getEditText().setText(mobilePhone)

            firstTextView.setTextColor(resources.getColor(R.color.color_999999, null))
            // The label always gets a "+" and two tabs: a stored "852" or "+852" shows "+852\t\t",
            // and no stored code shows "+86\t\t".
            firstTextView.text = run {
                val code = KvStore.getString("UserInfo.KEY_USER_COUNTRY_CODE")
                if (code.isNullOrEmpty()) {
                    "+86\t\t"
                } else {
                    if (code.startsWith("+")) code + "\t\t" else "+" + code + "\t\t"
                }
            }

            mobileEditText.getEditText().setFocusableInTouchMode(false)
            mobileEditText.getEditText().setFocusable(false)
            // Without focus and with TYPE_NULL input, the field can't be edited and tapping it
            // does not bring up the keyboard.
            mobileEditText.getEditText().inputType = InputType.TYPE_NULL
            mobileEditText.getEditText().clearFocus()

            firstTextView.isClickable = false

            timeCountEditText.getEditText().isFocusable = true
            timeCountEditText.getEditText().isFocusableInTouchMode = true
            timeCountEditText.getEditText().requestFocus()
        }
    }

    /**
     * The shared dialog is kept only if its wrapped base context is this activity. A dialog left
     * by another activity is replaced with a new one that can't be cancelled by Back or by an
     * outside tap.
     */
    override fun showLoadingView() {
        if (!isFinishing) {
            if (DialogHolder.loadingDialog == null || (DialogHolder.loadingDialog!!.context as ContextWrapper).baseContext !== this) {
                DialogHolder.loadingDialog =
                    LoadingDialog.Builder(this).build()
                        .apply { setCancelable(false); setCanceledOnTouchOutside(false) }
            }
            DialogHolder.loadingDialog!!.show()
        }
    }

    override fun hideLoadingView() {
        DialogHolder.loadingDialog?.run {
            // A showing dialog is dismissed unless the activity is destroyed, and the holder is
            // cleared whenever it held a dialog.
            if (!isDestroyed && isShowing) {
                DialogHolder.loadingDialog!!.dismiss()
            }
            DialogHolder.loadingDialog = null
        }
    }

    /**
     * msg is not used. The action depends on mobileType. 0 signs in with the phone, the code and
     * countryCode. 1 and 4 send the typed phone, and 2 sends an empty phone, each with the
     * constant 2. 3 moves on to the change-account page. Type 5 and any other value do nothing
     * here.
     */
    override fun submitCode(msg: String) {
        val presenter = presenter
        when (mobileType) {
            0 -> {
                presenter?.mobileQuickLogin(
                    binding!!.mobileEditText.getEdiTextString(),
                    binding!!.timeCountEditText.getEdiTextString(),
                    countryCode
                )
            }

            1 -> {
                presenter?.sendAccountCode(
                    binding!!.mobileEditText.getEdiTextString(),
                    binding!!.timeCountEditText.getEdiTextString(),
                    countryCode,
                    2
                )
            }

            2 -> {
                presenter?.sendAccountCode(
                    "",
                    binding!!.timeCountEditText.getEdiTextString(),
                    countryCode,
                    2
                )
            }

            3 -> {
                // The new instance gets mobileType 4, which falls into the else branch of
                // getIntentExtra: flowType 5, the change-account title and an editable phone
                // field.
                start(this, 4)
                finish()
            }

            4 -> {
                presenter?.sendAccountCode(
                    binding!!.mobileEditText.getEdiTextString(),
                    binding!!.timeCountEditText.getEdiTextString(),
                    countryCode,
                    2
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActivityFinish(event: LoginEvent) {
        LogUtils.debug("***********LoginEvent Activity************")
        finish()
    }

    /**
     * Only the country label is handled. The picked country comes back to onCountryEvent over
     * EventBus.
     */
    override fun onClick(view: View?) {
        if (view != null && view.id == binding!!.firstTextView.id) {
            binding!!.mobileEditText.clearFocus()
            startActivity(Intent(this, CountryActivity::class.java))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCountryEvent(event: LabelBox) {
        binding!!.firstTextView.text = event.label + "\t\t"
        // The label's first character, the "+", is dropped: a label of "+852" gives countryCode
        // "852", while the label text stays "+852\t\t".
        val code = event.label!!.substring(1)
        countryCode = code
        LogUtils.debug("TOY login mobile mCountryCode onCountryEvent>>" + code)
    }

    override fun closeAfterDelay(msg: String) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (currentFocus != null) {
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        } else {
            imm.hideSoftInputFromWindow(
                findViewById<FrameLayout>(android.R.id.content)!!.windowToken,
                0
            )
        }
        // Hides the soft keyboard first, using the focused view's window token or, with nothing
        // focused, the content root's token. The close callback then runs 500 ms later on the
        // main-thread scheduler, and registering it with addDisposable ties it to the activity's
        // disposables.
        val disposable = Observable.timer(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe { finish() }
        addDisposable(disposable)
    }

    /**
     * Releases the countdown subscription and clears the reference. A second call after that does
     * nothing.
     */
    fun disposeTimer() {
        if (timerDisposable != null && !timerDisposable!!.isDisposed) {
            timerDisposable!!.dispose()
            timerDisposable = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so that no later tick writes to the send button after destruction.
        disposeTimer()
    }

    /**
     * An error shows the message and a red underline. Otherwise the underline is light grey when
     * the stored KEY_THEME is 1 and dark grey for any other value.
     */
    fun showInputError(isError: Boolean, msg: String) {
        binding!!.mobileEditText.showErrorMsg(isError, msg)
        if (isError) {
            binding!!.mobileEditText.setmLineColor(resources.getColor(R.color.color_E03A3C, null))
        } else {
            if (KvStore.getInt("KEY_THEME") == 1) {
                binding!!.mobileEditText.setmLineColor(resources.getColor(R.color.color_cccccc, null))
            } else {
                binding!!.mobileEditText.setmLineColor(resources.getColor(R.color.color_333333, null))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWechatLoginEvent(loginResult: TextValue) {
        val counter = BaseApplication.counter
        if (counter != 2) {
            return
        }

        LogUtils.debug("***********************Wetchat code received, " + counter)
        if (loginResult.text == "-4") {
            val toastMessage = getResources().getString(R.string.login_auth_denied_toast)
            ToastUtils.showToastOnMainThread(this, toastMessage)
        } else if (KvStore.getBoolean("bindWX_extra") == false && !wxLoginPressed) {
            wxLoginPressed = true
            val wxcode = loginResult.text
            if (wxcode != null) {
                // On success the three SessionFlags are reset and the user is loaded. A user with
                // bindWeiXin 0 is sent to BindingActivity with their wxId, and anyone else gets
                // the success toast and the launcher. This activity closes in both cases. A
                // failure only shows the message, if there is one.
                AccountApi.instance.loginWithWxCode(wxcode, object : ResultListener<UserBean> {
                    override fun succeed(result: UserBean?) {
                        val userBean = result as UserBean?
                        SessionFlags.statusBarSet = false
                        SessionFlags.noticeRequested = false
                        SessionFlags.bindMobileShown = false
                        UserInfo.instance.load(userBean)
                        if (userBean != null && userBean.bindWeiXin == 0) {
                            BindingActivity.navigator.start(this@MobileOperationActivity, userBean.wxId)
                        } else {
                            if (userBean != null) {
                                Utils.loginSuccessToast(userBean, this@MobileOperationActivity)
                            }
                            AppLauncher(this@MobileOperationActivity).launch()
                        }
                        this@MobileOperationActivity.finish()
                    }

                    override fun failed(message: String?) {
                        if (message != null) {
                            ToastUtils.showToastOnMainThread(this@MobileOperationActivity, message)
                        }
                    }
                })
            }
        }
    }

    /**
     * A user without a bound phone (bindMobile 0) goes to BindingActivity with loginType 2 and the
     * typed number and country code, and this screen stays open. Otherwise the user is loaded, the
     * main app launches and this screen closes.
     */
    override fun onLoginSuccess(userBean: UserBean) {
        if (userBean.bindMobile == 0) {
            val mobile = binding!!.mobileEditText.getEdiTextString()
            val countryCode = countryCode

            val intent = Intent(this, BindingActivity::class.java)
            intent.putExtra("loginType", 2)
            intent.putExtra("mobile", mobile)
            intent.putExtra("countryCode", countryCode)
            startActivity(intent)
        } else {
            Utils.loginSuccessToast(userBean, this)
            SessionFlags.statusBarSet = false
            SessionFlags.noticeRequested = false
            SessionFlags.bindMobileShown = false
            UserInfo.instance.load(userBean)
            AppLauncher(this).launch()
            finish()
        }
    }

    /**
     * Starts the resend countdown and keeps messageSent true while it runs. From 60 the first tick
     * shows "59s". The 60th tick brings the count to 0, which stops the timer, restores 60 and
     * sets the button text back to login_send.
     */
    override fun onCodeSent(msg: String) {
        val toastMessage = getResources().getString(R.string.login_code_send_toast)
        ToastUtils.showToastOnMainThread(this, toastMessage)
        messageSent = true
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            // Each tick takes one second off the counter shown on the send button; at 0 the
            // timer stops and the button offers sending again.
            vcCountDown--
            if (vcCountDown <= 0) {
                disposeTimer()
                vcCountDown = 60
                messageSent = false
                binding!!.timeCountEditText.getSendButton().text = resources.getText(R.string.login_send)
            } else {
                binding!!.timeCountEditText.getSendButton().text = "${vcCountDown}s"
            }
        }
    }

    /**
     * Reached through onAccountCodeSuccess. Type 1 stores the new number and country code and
     * posts TextFlagPair(number, true). Type 2 clears both and posts TextFlagPair("", false). Type
     * 4 clears the whole user and opens LoginActivity, so the user must sign in again. Other types
     * do nothing.
     */
    override fun onBindResult(msg: String) {
        when (mobileType) {
            1 -> {
                val toastMessage = getResources().getString(R.string.bind_successfully_toast)
                ToastUtils.showToastOnMainThread(this, toastMessage)

                UserInfo.instance.setMobile(binding!!.mobileEditText.getEdiTextString(), 1)
                UserInfo.instance.setCountryCode(countryCode)

                EventBus.getDefault().post(TextFlagPair(binding!!.mobileEditText.getEdiTextString(), true))

                finish()
            }

            2 -> {
                val toastMessage = getResources().getString(R.string.unbind_successfully_toast)
                ToastUtils.showToastOnMainThread(this, toastMessage)

                UserInfo.instance.setMobile("", 0)
                UserInfo.instance.setCountryCode(null)

                EventBus.getDefault()
                    .post(TextFlagPair("", false))

                finish()
            }

            4 -> {
                val toastMessage = getResources().getString(R.string.bind_successfully_toast)
                ToastUtils.showToastOnMainThread(this, toastMessage)

                startActivity(Intent(this, LoginActivity::class.java))
                UserInfo.instance.clear()
                finish()
            }
        }
    }

    override fun showToast(msg: String) {
        ToastUtils.showToastOnMainThread(this, msg)
    }

    override fun showSoftInput() {
        LogUtils.debug("LoginWithMobileActivity showSoftInput")
        super.showSoftInput()
    }

    /**
     * Joins the agreement sentence with the policy and privacy link texts through
     * Utils.privacyText. The span behaviour and the final true flag belong to that helper.
     */
    fun privacyText() : SpannableStringBuilder {
        val docText = getResources().getString(R.string.login_privacy_message)
        val policyText = getResources().getString(R.string.sign_up_policy)
        val privacyText = getResources().getString(R.string.sign_up_privacy)
        val sps = Utils.privacyText(this, docText, policyText, privacyText, true)
        return sps
    }

    override fun isShowMusicWidget() = false

    override fun showErrorToast(msg: String) {
        ToastUtils.showToastOnMainThread(this, msg.toString())
    }

    override fun showSuccessToast(msg: String) {
        ToastUtils.showToastOnMainThread(this, msg.toString())
    }

    override fun showNoticeToast(msg: String) {
        ToastUtils.showToastOnMainThread(this, msg)
    }

    override fun showHintToast(msg: String) {
        ToastUtils.showToastOnMainThread(this, msg)
    }

    /**
     * Account-code success leads to the same per-type handling as onBindResult.
     */
    override fun onAccountCodeSuccess(msg: String) = onBindResult(msg)

    override fun onAccountCodeFailed(msg: String) = showErrorToast(msg)

    /**
     * A verified code is passed on to submitCode, so what happens after verification depends on
     * mobileType.
     */
    override fun onCodeVerified(msg: String) = submitCode(msg)

    override fun onSendFailed(msg: String) = showErrorToast(msg)

    override fun onVerifyFailed(msg: String) = showErrorToast(msg)

    /** The account is deleted (user/createCancel): the user is signed out, the other screens close, the result shows. */
    override fun onCancelSuccess(msg: String) {
        UserInfo.getInstance().clear()
        // The finish event is posted before the result screen starts, so receivers of
        // ActivityFinishEvent can close before AccountCancelResultActivity is shown.
        EventBus.getDefault().post(app.model.ActivityFinishEvent())
        startActivity(Intent(this, com.evtatra.main.ui.mine.AccountCancelResultActivity::class.java))
        finish()
    }

    /**
     * A failed cancel only shows the message, and the user stays signed in on this screen.
     */
    override fun onCancelFailed(msg: String) = ToastUtils.showToastOnMainThread(this, msg)
}

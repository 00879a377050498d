/*
 * Runs a verification-code screen. The user gives an email (phoneInput) and/or a mobile number
 * (codeInput), asks for a code and types it into codeCountInput. Once the presenter confirms the
 * code, the screen opens SetPasswordActivity with the code and address. The integer sendSymbol
 * from the launching intent picks the mode: 2 is email sign-up, 3 locks the field to the stored
 * email for account-cancellation verification, and other values pre-fill whatever email and mobile
 * UserInfo holds. A CodePresenter answers through the view callbacks here; a code-sent callback
 * starts a 60-second RxJava countdown on the send button, EventBus events finish the screen, and
 * the loading dialog lives in the shared DialogHolder slot.
 */
package com.evtatra.main.ui.login

import app.click.ClickDispatcher3
import app.click.ClickDispatcher2
import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import app.util.AppUtils
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import org.greenrobot.eventbus.Subscribe
import app.ui.ClickListenerHandler
import app.click.ViewClickListener
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityRegisterBinding
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.utils.Utils
import app.util3.DialogHolder
import app.util3.KvStore
import contract.AccountView
import contract.CodeView
import contract.RegisterView
import io.reactivex.disposables.Disposable
import app.model.LabelBox
import app.login.LoginEvent
import filters.ImageFilters
import app.clicks.ClickDispatcher
import app.explore.listeners.ViewClickDispatcher
import org.greenrobot.eventbus.ThreadMode
import app.account.BasePresenter
import app.account.CodePresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.ui3.UserInfo
import app.model.ActivityFinishEvent
import app.login.RegisterFocusListener
import app.login.RegisterModeFocusListener
import app.login.RegisterNameFocusListener
import app.log.ToastUtils
import java.util.concurrent.TimeUnit

class RegisterActivity : BaseMVPActivity<ActivityRegisterBinding, BasePresenter>(), RegisterView, CodeView, AccountView, mvp.ProfileView {
    /**
     * Callers launch through start so the mode travels as the sendSymbol extra; getIntentExtra
     * falls back to 2, email sign-up, when that extra is absent.
     */
    companion object Launcher {
        fun start(context: Context, sendSymbol: Int) {
            val intent = Intent(context, RegisterActivity::class.java)
            intent.putExtra("sendSymbol", sendSymbol)
            context.startActivity(intent)
        }
    }

    /**
     * Screen mode from the intent; it stays 0 until getIntentExtra runs, and the callbacks below
     * branch on 1, 2 and 3.
     */
    @JvmField
    var sendSymbol = 0
    /**
     * Dialling code without the leading plus, for example 86; it is read from KvStore, can be
     * replaced by onCountryEvent, and is forwarded together with the mobile number.
     */
    @JvmField
    var countryCode: String? = null
    /**
     * Chooses which address onCodeVerified forwards: 0 sends the email from phoneInput, any other
     * value sends the mobile from codeInput with countryCode.
     */
    @JvmField
    var signupType: Int = 0
    /**
     * Set true by startCountdown and back to false only when the counter reaches 0;
     * cancelCountdown alone leaves it as it is.
     */
    @JvmField
    var isCounting = false
    /**
     * Seconds left before another code may be requested; it is put back to 60 only when a
     * countdown runs out.
     */
    @JvmField
    var countdownSeconds = 60
    /**
     * Holds the running interval subscription so cancelCountdown and onDestroy can stop it; null
     * while no countdown runs.
     */
    @JvmField
    var countdownDisposable: Disposable? = null

    override fun getViewBinding(): ActivityRegisterBinding {
        return ActivityRegisterBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetTextI18n")
    override fun getIntentExtra() {
        super.getIntentExtra()
        // An absent extra yields 2, so a launch without a mode is handled as email sign-up; intent
        // itself must be non-null or the !! throws.
        sendSymbol = intent?.getIntExtra("sendSymbol", 2)!!
        val name = intent?.getStringExtra("mobile")
        // With no stored country code, whether null or empty, the default 86 is used.
        countryCode = if (TextUtils.isEmpty(KvStore.getString("UserInfo.KEY_USER_COUNTRY_CODE"))) "86" else KvStore.getString("UserInfo.KEY_USER_COUNTRY_CODE")
        when (sendSymbol) {
            2 -> {
                binding!!.titleText.text = resources.getText(R.string.sign_up_with_email)
                binding!!.layer2.visibility = View.VISIBLE
            }
            // Cancellation mode hides layer2 and locks phoneInput to the account email, so only
            // the code can be typed; focus moves to codeCountInput.
            3 -> {
                binding!!.layer2.visibility = View.GONE
                binding!!.titleText.text = resources.getText(R.string.mine_account_manage_security_cancel_account_verification)
                val phoneEditText = binding!!.phoneInput.getEditText()
                phoneEditText.setText(UserInfo.getInstance().email)
                phoneEditText.clearFocus() // 清除焦点
                phoneEditText.isFocusableInTouchMode = false // 禁止获取焦点
                phoneEditText.isFocusable = false // 禁止焦点
                // Together with the focus flags, TYPE_NULL keeps the keyboard from editing the
                // prefilled field.
                phoneEditText.inputType = InputType.TYPE_NULL
                val edit = binding!!.codeCountInput.getEditText()
                edit.isFocusableInTouchMode = true
                edit.isFocusable = true
                edit.requestFocus()
            }
            else -> {
                binding!!.titleText.text = resources.getText(R.string.login_email_verification)
                binding!!.layer2.visibility = View.VISIBLE
                binding!!.labelText.text = resources.getText(R.string.sign_up_with_email_verify_tab)
                binding!!.sendCodeText.text = resources.getText(R.string.sign_up_with_mobile_verify_tab)
                // Each known address is locked the same way. If both are known, both fields end up
                // read-only and codeCountInput keeps the focus.
                if (!UserInfo.getInstance().email.isNullOrEmpty()) {
                    val phoneEditText = binding!!.phoneInput.getEditText()
                    phoneEditText.setText(UserInfo.getInstance().email)
                    phoneEditText.clearFocus() // 清除焦点
                    phoneEditText.isFocusableInTouchMode = false // 禁止获取焦点
                    phoneEditText.isFocusable = false // 禁止焦点
                    phoneEditText.inputType = InputType.TYPE_NULL
                    val edit = binding!!.codeCountInput.getEditText()
                    edit.isFocusableInTouchMode = true
                    edit.isFocusable = true
                    edit.requestFocus()
                }
                if (!UserInfo.getInstance().mobile.isNullOrEmpty()) {
                    val phoneEditText = binding!!.codeInput.getEditText()
                    phoneEditText.setText(UserInfo.getInstance().mobile)
                    phoneEditText.clearFocus() // 清除焦点
                    phoneEditText.isFocusableInTouchMode = false // 禁止获取焦点
                    phoneEditText.isFocusable = false // 禁止焦点
                    phoneEditText.inputType = InputType.TYPE_NULL
                    val edit = binding!!.codeCountInput.getEditText()
                    edit.isFocusableInTouchMode = true
                    edit.isFocusable = true
                    edit.requestFocus()
                    // With a stored mobile, the prefix is shown greyed as +countryCode and cannot
                    // be tapped; without one, the hint stays tappable.
                    binding!!.hintText.isClickable = false
                    binding!!.hintText.text = "+$countryCode\t\t"
                    binding!!.hintText.setTextColor(resources.getColor(R.color.color_999999, null))
                } else {
                    binding!!.hintText.isClickable = true
                }
            }
        }
    }

    override fun isShowMusicWidget(): Boolean {
        return false
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding!!.titleBack.setOnClickListener(ViewClickDispatcher(this, 19))
        binding!!.arrowIcon.setOnClickListener(ClickDispatcher2(this, 15))
        binding!!.codeCountInput.getSendButton().setOnClickListener(ClickDispatcher3(this, 23))
        // Sets the arrow's starting state; with empty fields it starts unclickable and
        // desaturated.
        updateRegisterButton()
        binding!!.phoneInput.setTextChangedListener(RegisterFocusListener(this))
        binding!!.codeInput.setTextChangedListener(RegisterNameFocusListener(this))
        binding!!.codeCountInput.setTextChangedListener(RegisterModeFocusListener(this))
        // phoneInput holds the email, since its text is sent as the email extra, so it gets the
        // email filter; codeCountInput takes the numeric code and codeInput the phone number.
        Utils.emailAddressFilter(binding!!.phoneInput.getEditText())
        binding!!.codeCountInput.setInputType(InputType.TYPE_CLASS_NUMBER)
        binding!!.codeInput.setInputType(InputType.TYPE_CLASS_PHONE)
        binding!!.labelText.setOnClickListener(ViewClickListener(this, 20))
        binding!!.sendCodeText.setOnClickListener(ClickDispatcher(this, 22))
        binding!!.hintText.setOnClickListener(ClickListenerHandler(this, 21))
    }

    /**
     * An ActivityFinishEvent delivered by EventBus closes this screen; onCancelSuccess posts one
     * itself before finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActivityFinish(event: ActivityFinishEvent) {
        finish()
    }

    /**
     * Reads the code and address from the fields when the callback arrives, so text edited while
     * the request was in flight is what gets forwarded. Mode 3 and any other value fall through
     * with no action.
     */
    override fun onCodeVerified(msg: String) {
        when (sendSymbol) {
            1 -> {
                // signupType 0: the trimmed email and the untrimmed code go to
                // SetPasswordActivity, and this screen stays open beneath it.
                if (signupType == 0) {
                    val checkCode = binding!!.codeCountInput.getEdiTextString()
                    val inputText = binding!!.phoneInput.getEdiTextString().trim()
                    val intent = Intent(this, SetPasswordActivity::class.java)
                    intent.putExtra("checkCode", checkCode)
                    intent.putExtra("email", inputText)
                    intent.putExtra("sendSymbol", sendSymbol)
                    intent.putExtra("signupType", signupType)
                    startActivity(intent)
                } else {
                    val onSignUpVerifiedText = resources.getString(R.string.sign_up_verify_toast)
                    ToastUtils.showToastOnMainThread(this, onSignUpVerifiedText)
                    val checkCode = binding!!.codeCountInput.getEdiTextString()
                    val mobile = binding!!.codeInput.getEdiTextString().trim()
                    val intent = Intent(this, SetPasswordActivity::class.java)
                    intent.putExtra("checkCode", checkCode)
                    intent.putExtra("sendSymbol", sendSymbol)
                    intent.putExtra("mobile", mobile)
                    intent.putExtra("countryCode", countryCode)
                    intent.putExtra("signupType", signupType)
                    startActivity(intent)
                }
            }
            // Same two paths as mode 1; the extras differ only in the sendSymbol value carried
            // along.
            2 -> {
                if (signupType == 0) {
                    val checkCode = binding!!.codeCountInput.getEdiTextString()
                    val inputText = binding!!.phoneInput.getEdiTextString().trim()
                    val intent = Intent(this, SetPasswordActivity::class.java)
                    intent.putExtra("checkCode", checkCode)
                    intent.putExtra("email", inputText)
                    intent.putExtra("sendSymbol", sendSymbol)
                    intent.putExtra("signupType", signupType)
                    startActivity(intent)
                } else {
                    val onSignUpVerifiedText = resources.getString(R.string.sign_up_verify_toast)
                    ToastUtils.showToastOnMainThread(this, onSignUpVerifiedText)
                    val checkCode = binding!!.codeCountInput.getEdiTextString()
                    val mobile = binding!!.codeInput.getEdiTextString().trim()
                    val intent = Intent(this, SetPasswordActivity::class.java)
                    intent.putExtra("checkCode", checkCode)
                    intent.putExtra("sendSymbol", sendSymbol)
                    intent.putExtra("mobile", mobile)
                    intent.putExtra("countryCode", countryCode)
                    intent.putExtra("signupType", signupType)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * CodePresenter is the presenter created for this screen; its results come back through the
     * callbacks in this class.
     */
    override fun createPresenter(): BasePresenter {
        return CodePresenter()
    }

    /**
     * This and the other error callbacks only show the message as a toast; fields, focus and any
     * running countdown are left unchanged.
     */
    override fun onRegisterError(msg: String) {
        ToastUtils.showToastOnMainThread(this, msg)
    }

    override fun onVerifyError(msg: String) {
        ToastUtils.showToastOnMainThread(this, msg)
    }

    override fun onNetworkError(msg: String) {
        ToastUtils.showToastOnMainThread(this, msg)
    }

    override fun onLoadError(msg: String) {
        ToastUtils.showToastOnMainThread(this, msg)
    }

    /**
     * 更新注册按钮是否可用
     */
    fun updateRegisterButton() {
        // Only the email and code fields are checked; codeInput does not affect the arrow.
        // Example: email filled and code blank gives an unclickable arrow with saturation 0, and
        // both filled gives a clickable arrow with saturation 1.
        if (TextUtils.isEmpty(binding!!.codeCountInput.getEdiTextString().trim()) ||
            TextUtils.isEmpty(binding!!.phoneInput.getEdiTextString().trim())
        ) {
            binding!!.arrowIcon.isClickable = false
            val registerButton = binding!!.arrowIcon
            ImageFilters.applyMatrix(AppUtils.createSaturationMatrix(registerButton, "binding!!.arrowIcon", registerButton, "imageView", 0f), registerButton)
        } else {
            binding!!.arrowIcon.isClickable = true
            val registerButton = binding!!.arrowIcon
            ImageFilters.applyMatrix(AppUtils.createSaturationMatrix(registerButton, "binding!!.arrowIcon", registerButton, "imageView", 1f), registerButton)
        }
    }

    /**
     * Picks which field gets focus and a forced keyboard. Mode 2 uses the email field; mode 1 uses
     * the email field only while UserInfo has no email and otherwise the code field; every other
     * mode uses the code field. These match the fields getIntentExtra left editable.
     */
    override fun showSoftInput() {
        super.showSoftInput()
        if (sendSymbol == 2) {
            val editText = binding!!.phoneInput.getEditText()
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            util.KeyboardUtil.setFocusable(editText, true, true)
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
        } else if (sendSymbol == 1) {
            if (TextUtils.isEmpty(UserInfo.getInstance()!!.email)) {
                val editText = binding!!.phoneInput.getEditText()
                val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                util.KeyboardUtil.setFocusable(editText, true, true)
                inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
            } else {
                val editText = binding!!.codeCountInput.getEditText()
                val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                util.KeyboardUtil.setFocusable(editText, true, true)
                inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
            }
        } else {
            val editText = binding!!.codeCountInput.getEditText()
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            util.KeyboardUtil.setFocusable(editText, true, true)
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
        }
    }

    fun cancelCountdown() {
        // Disposes only a live subscription and then clears the reference, so a second call, or a
        // call with no countdown running, does nothing; countdownSeconds and isCounting keep their
        // values.
        if (countdownDisposable != null && !countdownDisposable!!.isDisposed()) {
            countdownDisposable!!.dispose()
            countdownDisposable = null
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCountryEvent(event: LabelBox) {
        binding!!.hintText.text = event.label + "\t\t"
        countryCode = event.label!!.substring(1)
    }

    /**
     * Marks the email field with the message and a red line; nothing in this class clears that
     * state again.
     */
    fun showEmailError(errorMsg: String) {
        binding!!.phoneInput.showErrorMsg(true, errorMsg)
        binding!!.phoneInput.setmLineColor(resources.getColor(R.color.color_E03A3C, null))
    }

    /**
     * Both send callbacks show the same toast and start the 60-second countdown.
     */
    override fun onEmailCodeSent(msg: String) {
        ToastUtils.showToastOnMainThread(this, resources.getString(R.string.login_code_send_toast))
        startCountdown()
    }

    override fun onMobileCodeSent(msg: String) {
        ToastUtils.showToastOnMainThread(this, resources.getString(R.string.login_code_send_toast))
        startCountdown()
    }

    /**
     * With error false, the message is hidden and the line colour follows the theme: KEY_THEME 1
     * uses color_cccccc, and any other value uses color_333333.
     */
    fun showMobileError(error: Boolean, errorMsg: String) {
        binding!!.codeInput.showErrorMsg(error, errorMsg)
        if (error) {
            binding!!.codeInput.setmLineColor(resources.getColor(R.color.color_E03A3C, null))
        } else {
            val theme = KvStore.getInt("KEY_THEME")
            if (theme == 1) {
                binding!!.codeInput.setmLineColor(resources.getColor(R.color.color_cccccc, null))
            } else {
                binding!!.codeInput.setmLineColor(resources.getColor(R.color.color_333333, null))
            }
        }
    }

    /**
     * Ticks arrive on the main thread, so the send button can be updated directly. Trace: starting
     * from 60, the first tick after 1 s shows 59s; the 60th tick reaches 0, disposes the
     * subscription, resets the counter to 60 and restores the send label.
     */
    fun startCountdown() {
        isCounting = true
        countdownDisposable = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            // Each tick takes one second off the counter shown on the send button; at 0 the
            // countdown stops and a new code may be requested.
            countdownSeconds--
            if (countdownSeconds <= 0) {
                cancelCountdown()
                countdownSeconds = 60
                isCounting = false
                binding!!.codeCountInput.getSendButton().text = resources.getText(R.string.login_send)
            } else {
                binding!!.codeCountInput.getSendButton().text = "${countdownSeconds}s"
            }
        }
    }

    /**
     * A LoginEvent also closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActivityFinish(event: LoginEvent) {
        finish()
    }

    override fun onSendError(msg: String) {
        ToastUtils.showToastOnMainThread(this, msg)
    }

    /**
     * Hides the keyboard first, falling back to the content frame when nothing has focus so that a
     * window token exists. It then finishes after 500 ms on the main thread, with the timer
     * registered through addDisposable.
     */
    override fun onFinishDelayed(msg: String) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view: View = if (currentFocus != null) {
            currentFocus!!
        } else {
            val contentFrameLayout = findViewById<FrameLayout>(android.R.id.content)!!
            contentFrameLayout
        }
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        addDisposable(Observable.timer(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe { finish() })
    }

    /**
     * Stops the countdown so that no later tick writes to the send button of a destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelCountdown()
    }

    /**
     * DialogHolder.loadingDialog is one shared slot. It is reused only if its context unwraps to
     * this activity; otherwise a new non-cancellable dialog with no message replaces it. Nothing
     * is shown once the activity is finishing.
     */
    override fun showLoadingView() {
        if (!isFinishing) {
            if (DialogHolder.loadingDialog == null || (DialogHolder.loadingDialog!!.context as ContextWrapper).baseContext !== this) {
                val builder = LoadingDialog.Builder(this)
                builder.message = null
                DialogHolder.loadingDialog = builder.build().apply { setCancelable(false); setCanceledOnTouchOutside(false) }
            }
            DialogHolder.loadingDialog!!.show()
        }
    }

    override fun hideLoadingView() {
        if (DialogHolder.loadingDialog != null) {
            // The reference is cleared whether or not the dialog was showing.
            if (!isDestroyed && DialogHolder.loadingDialog!!.isShowing) {
                DialogHolder.loadingDialog!!.dismiss()
            }
            DialogHolder.loadingDialog = null
        }
    }

    /**
     * Unlike onCodeVerified, this forwards the mobile number and countryCode for modes 1 and 2
     * whatever signupType is; other modes only get the toast.
     */
    override fun onSignUpVerified(msg: String) {
        ToastUtils.showToastOnMainThread(this, resources.getString(R.string.sign_up_verify_toast))
        if (sendSymbol == 1) {
            val checkCode = binding!!.codeCountInput.getEdiTextString()
            val mobile = binding!!.codeInput.getEdiTextString().trim()
            val intent = Intent(this, SetPasswordActivity::class.java)
            intent.putExtra("checkCode", checkCode)
            intent.putExtra("sendSymbol", sendSymbol)
            intent.putExtra("mobile", mobile)
            intent.putExtra("countryCode", countryCode)
            intent.putExtra("signupType", signupType)
            startActivity(intent)
        } else if (sendSymbol == 2) {
            val checkCode = binding!!.codeCountInput.getEdiTextString()
            val mobile = binding!!.codeInput.getEdiTextString().trim()
            val intent = Intent(this, SetPasswordActivity::class.java)
            intent.putExtra("checkCode", checkCode)
            intent.putExtra("sendSymbol", sendSymbol)
            intent.putExtra("mobile", mobile)
            intent.putExtra("countryCode", countryCode)
            intent.putExtra("signupType", signupType)
            startActivity(intent)
        }
    }

    /** The account is deleted (user/createCancel): the user is signed out, the other screens close, the result shows. */
    override fun onCancelSuccess(msg: String) {
        UserInfo.getInstance().clear()
        org.greenrobot.eventbus.EventBus.getDefault().post(ActivityFinishEvent())
        startActivity(Intent(this, com.evtatra.main.ui.mine.AccountCancelResultActivity::class.java))
        finish()
    }

    /**
     * A failed cancellation only shows the message; the account data in UserInfo and this screen
     * stay as they are.
     */
    override fun onCancelFailed(msg: String) = ToastUtils.showToastOnMainThread(this, msg)
}

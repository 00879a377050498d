/*
 * Runs four email flows chosen by the bindState extra: bind (0), unbind (1), verify (2), and
 * change account (any other value, as opened by startForBinding with 3). getIntentExtra sets the
 * title and the mode sent with code requests. For unbind and verify, it also locks the email field
 * to the stored email. The send button asks CodePresenter for a code and starts a 60-second
 * countdown that blocks resending. The confirm image sends the email and code through
 * sendAccountCode, or through sendEmailCode in the verify flow. Success updates UserInfo, posts a
 * TextFlagPair and finishes, or after verification opens the change-account instance.
 */
package com.evtatra.main.ui.mine

import org.greenrobot.eventbus.EventBus
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.text.InputType
import android.view.inputmethod.InputMethodManager
import androidx.viewbinding.ViewBinding
import app.account.BasePresenter
import app.account.CodePresenter
import app.log.LogUtils
import app.log.ToastUtils
import app.model.ActivityFinishEvent
import app.model.TextFlagPair
import app.mine.action.BindEmailFirstCheck
import app.mine.action.BindEmailSecondCheck
import app.ui3.UserInfo
import app.util3.DialogHolder
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityBindEmailBinding
import com.evtatra.main.ui.login.LoginActivity
import com.evtatra.main.utils.LoadingDialog
import org.greenrobot.eventbus.Subscribe
import mvp.AccountCodeView
import mvp.ConfirmView
import mvp.EmailView
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class BindEmailActivity : BaseMVPActivity<ViewBinding, BasePresenter>(), EmailView, ConfirmView, AccountCodeView {
    /**
     * Selects the flow in getIntentExtra, onConfirm, showSoftInput and onBindSuccess.
     */
    var bindState = 0
    /**
     * True from onCodeSent until the countdown ends. While it is true, the send button makes no
     * request.
     */
    var codeSent = false
    var countDownDisposable: Disposable? = null
    /**
     * Seconds left before another code may be sent. It is reset to 60 when the countdown ends.
     */
    var countDownSeconds = 60
    /**
     * Passed to sendEmailLoginCode and, in the verify flow, to sendEmailCode. getIntentExtra sets
     * a different value for each flow.
     */
    var mode: Int = 2

    override fun getViewBinding(): ViewBinding {
        return ActivityBindEmailBinding.inflate(layoutInflater)
    }

    /**
     * Disposes only a live subscription and then clears the field. A null or already disposed one
     * is left untouched, so the method may be called repeatedly.
     */
    fun cancelCountDown() {
        if (countDownDisposable != null && !countDownDisposable!!.isDisposed) {
            countDownDisposable!!.dispose()
            countDownDisposable = null
        }
    }

    override fun getIntentExtra() {
        super.getIntentExtra()
        // A null intent makes the !! throw. A missing extra falls back to 0, the bind flow.
        bindState = intent?.getIntExtra("bindState", initialState)!!
        when (bindState) {
            initialState -> {
                (binding as ActivityBindEmailBinding).textView.text = resources.getText(R.string.mine_bind_email_title)
                mode = 2
            }

            // Unbind and verify show the stored email read-only (not focusable, inputType 0) and
            // move focus to the code field, since only the code is typed.
            1 -> {
                (binding as ActivityBindEmailBinding).textView.text = resources.getText(R.string.mine_unbind_email_title)
                mode = 6
                val editText = (binding as ActivityBindEmailBinding).emailEditText.getEditText()
                val userInfo = UserInfo.getInstance()
                editText.setText(userInfo.email)
                editText.clearFocus()
                editText.isFocusableInTouchMode = false
                editText.isFocusable = false
                editText.inputType = 0
                val count = (binding as ActivityBindEmailBinding).timeCountEditText.getEditText()
                count.isFocusableInTouchMode = true
                count.isFocusable = true
                count.requestFocus()
            }

            // Locks the email field the same way as the unbind branch, but with mode 1.
            2 -> {
                mode = 1
                (binding as ActivityBindEmailBinding).textView.text = resources.getText(R.string.mine_verify_account_title)
                val editText = (binding as ActivityBindEmailBinding).emailEditText.getEditText()
                val userInfo = UserInfo.getInstance()
                editText.setText(userInfo.email)
                editText.clearFocus()
                editText.isFocusableInTouchMode = false
                editText.isFocusable = false
                editText.inputType = 0
                val count = (binding as ActivityBindEmailBinding).timeCountEditText.getEditText()
                count.isFocusableInTouchMode = true
                count.isFocusable = true
                count.requestFocus()
            }

            else -> {
                // Any other state, including 3, is the change-account flow, with mode 5 and an
                // editable email.
                mode = 5
                (binding as ActivityBindEmailBinding).textView.text = resources.getText(R.string.mine_change_account_title)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (binding as ActivityBindEmailBinding).imageView.setOnClickListener {
            finish()
        }
        (binding as ActivityBindEmailBinding).iconImageView.setOnClickListener {
            // The confirm image calls onConfirm directly. Whether it can be tapped is controlled
            // by setBindButtonEnabled.
            onConfirm("")
        }
        (binding as ActivityBindEmailBinding).timeCountEditText.getSendButton().setOnClickListener {
            // Ignored while codeSent is true, so at most one request goes out per countdown. The
            // trimmed email and the current mode go to sendEmailLoginCode.
            if (!codeSent) {
                (presenter as CodePresenter).sendEmailLoginCode((binding as ActivityBindEmailBinding).emailEditText.getEdiTextString().trim(), mode)
            }
        }
        (binding as ActivityBindEmailBinding).timeCountEditText.setInputType(InputType.TYPE_CLASS_NUMBER)
        // Called after the confirm image's listener is attached, because setOnClickListener makes
        // a view clickable. This call then turns clicking off and greys the image.
        setBindButtonEnabled(false)
        (binding as ActivityBindEmailBinding).emailEditText.setTextChangedListener(BindEmailFirstCheck(this))
        (binding as ActivityBindEmailBinding).timeCountEditText.setTextChangedListener(BindEmailSecondCheck(this))


    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the interval so its callback no longer runs after the activity is gone.
        cancelCountDown()
    }

    /**
     * Dismisses only while the activity is alive, but clears DialogHolder in every case, so the
     * next showLoadingView builds a new dialog.
     */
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
            // Reuses the shared dialog only when its context unwraps one level to this activity.
            // Otherwise a new non-cancelable dialog replaces it.
            if (DialogHolder.loadingDialog == null || (DialogHolder.loadingDialog!!.context as ContextWrapper).baseContext !== this) {
                val builder = LoadingDialog.Builder(this)
                builder.message = null
                DialogHolder.loadingDialog = builder.build().apply { setCancelable(false); setCanceledOnTouchOutside(false) }
            }
            DialogHolder.loadingDialog!!.show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActivityFinish(event: ActivityFinishEvent) {
        LogUtils.log("***********finish Activity************")
        finish()
    }

    /**
     * Saturation 1.0 leaves the image's colors unchanged and 0.0 renders it in greyscale, so the
     * disabled state is both non-clickable and grey.
     */
    fun setBindButtonEnabled(enabled: Boolean) {
        (binding as ActivityBindEmailBinding).iconImageView.isClickable = enabled
        val mutableImgView = (binding as ActivityBindEmailBinding).iconImageView
        val saturation = if (enabled) 1.0f else 0.0f
        val matrix = ColorMatrix()
        matrix.setSaturation(saturation)
        mutableImgView.colorFilter = ColorMatrixColorFilter(matrix)
    }

    fun showEmailError(error: String) {
        (binding as ActivityBindEmailBinding).emailEditText.showErrorMsg(true, error)
        (binding as ActivityBindEmailBinding).emailEditText.setmLineColor(resources.getColor(R.color.color_E03A3C, null))
    }

    override fun showSoftInput() {
        super.showSoftInput()
        // Only the bind flow has an editable email, so only there is the email field focused and
        // the keyboard forced open.
        if (bindState == initialState) {
            val editText = (binding as ActivityBindEmailBinding).emailEditText.getEditText()
            val inputSet = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            util.KeyboardUtil.setFocusable(editText, true, true)
            inputSet.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
        }
    }

    /**
     * Bind and change send the typed email and code through sendAccountCode. Unbind sends an empty
     * email with the code. Verify sends email, code and mode through sendEmailCode.
     */
    override fun onConfirm(msg: String) {
        when (bindState) {
            initialState -> {
                val codePresenter = presenter!! as CodePresenter
                codePresenter.sendAccountCode(
                    (this.binding as ActivityBindEmailBinding).emailEditText.getEdiTextString().trim(),
                    (this.binding as ActivityBindEmailBinding).timeCountEditText.getEdiTextString().trim(),
                    null,
                    1
                )
            }

            1 -> {
                (presenter!! as CodePresenter).sendAccountCode(
                    "",
                    (this.binding as ActivityBindEmailBinding).timeCountEditText.getEdiTextString().trim(),
                    null,
                    1
                )
            }

            // The verify flow checks the code first; once it is verified (onCodeVerified), a new
            // instance in state 3 carries out the account change.
            2 -> {
                (presenter!! as CodePresenter).sendEmailCode(
                    (this.binding as ActivityBindEmailBinding).emailEditText.getEdiTextString().trim(),
                    (this.binding as ActivityBindEmailBinding).timeCountEditText.getEdiTextString().trim(),
                    mode
                )
            }

            else -> {
                val codePresenter = presenter!! as CodePresenter
                codePresenter.sendAccountCode(
                    (this.binding as ActivityBindEmailBinding).emailEditText.getEdiTextString().trim(),
                    (this.binding as ActivityBindEmailBinding).timeCountEditText.getEdiTextString().trim(),
                    null,
                    1
                )
            }
        }
    }

    override fun showMessage(message: String) {
        ToastUtils.showToastOnMainThread(this@BindEmailActivity, message)
    }

    override fun showInfo(msg: String) {
        ToastUtils.showToastOnMainThread(this@BindEmailActivity, msg)
    }

    /**
     * Local state is updated per flow. Bind stores the typed email with flag 1, unbind stores an
     * empty email with flag 0, and EventBus receives the matching TextFlagPair.
     */
    override fun onBindSuccess(msg: String) {
        when (bindState) {
            initialState -> {
                val toastStr = resources.getString(R.string.bind_successfully_toast)
                ToastUtils.showToastOnMainThread(this@BindEmailActivity, toastStr)
                UserInfo.getInstance()
                    .setEmail((this.binding as ActivityBindEmailBinding).emailEditText.getEdiTextString(), 1)
                EventBus.getDefault()
                    .post(TextFlagPair((this.binding as ActivityBindEmailBinding).emailEditText.getEdiTextString(), true))
            }

            1 -> {
                val toastStr = resources.getString(R.string.unbind_successfully_toast)
                ToastUtils.showToastOnMainThread(this@BindEmailActivity, toastStr)
                UserInfo.getInstance()
                    .setEmail("", 0)
                EventBus.getDefault()
                    .post(TextFlagPair("", false))
            }

            else -> {
                // Change-account success opens LoginActivity first and then clears UserInfo.
                val toastStr = resources.getString(R.string.bind_successfully_toast)
                ToastUtils.showToastOnMainThread(this@BindEmailActivity, toastStr)
                this@BindEmailActivity.startActivity(
                    Intent(
                        this@BindEmailActivity,
                        LoginActivity::class.java
                    )
                )
                UserInfo.getInstance().clear()
            }
        }

        // Every flow closes this screen after handling success.
        finish()
    }

    /**
     * Starts a one-second interval observed on the main thread. Counting down from 60, the 60th
     * tick, about 60 s after sending, brings the counter to 0. The subscription then cancels
     * itself, restores 60 and clears codeSent, so the send button works again.
     */
    override fun onCodeSent(msg: String) {
        ToastUtils.showToastOnMainThread(this@BindEmailActivity, resources.getString(R.string.login_code_send_toast))
        codeSent = true
        this@BindEmailActivity.countDownDisposable =
            Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    countDownSeconds--
                    if (countDownSeconds <= 0) {
                        cancelCountDown()
                        countDownSeconds = 60
                        codeSent = false
                    }
                }
    }

    override fun showFailure(error: String) {
        ToastUtils.showToastOnMainThread(this@BindEmailActivity, error)
    }

    /**
     * Send, verify and account-code failures all just toast the message.
     */
    override fun onSendFailed(msg: String) = showFailure(msg)

    /**
     * This instance stays open; the change-account instance is started on top of it.
     */
    override fun onCodeVerified(msg: String) = startForBinding(this@BindEmailActivity)

    override fun onVerifyFailed(msg: String) = showFailure(msg)

    /**
     * Account-code success reuses onBindSuccess, so bind, unbind and change outcomes share one
     * handler keyed by bindState.
     */
    override fun onAccountCodeSuccess(msg: String) = onBindSuccess(msg)

    override fun onAccountCodeFailed(msg: String) = showFailure(msg)

    override fun createPresenter(): BasePresenter? {
        return CodePresenter()
    }

    override fun isShowMusicWidget(): Boolean {
        return false
    }

    companion object {
        /**
         * Bind-flow value, also used as the default when no bindState extra is given.
         */
        private const val initialState = 0

        // Opens this screen in the change-account flow.
        fun startForBinding(context: Context) {
            val intent = Intent(context, BindEmailActivity::class.java)
            intent.putExtra("bindState", 3)
            context.startActivity(intent)
        }
    }
}

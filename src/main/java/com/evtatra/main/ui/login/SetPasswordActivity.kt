/*
 * Lets a user set a password after a verification step, either to finish signing up or to replace
 * a forgotten password, as the view side of a CodeLoginPresenter. getIntentExtra reads the flow
 * and the contact details from the launching intent and relabels the screen to match; onCreate
 * then hooks both password inputs to text-change listeners and starts the image button grey and
 * unclickable. The presenter answers through the SetPasswordView callbacks: loading display,
 * toasts for errors, and two success paths. One success path loads the user and launches the app,
 * and the other clears the user and returns to login.
 */
package com.evtatra.main.ui.login

import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding

import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivitySetPasswordBinding
import com.evtatra.main.request.bean.UserBean
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.utils.Utils
import com.evtatra.main.widget.edit.ToyEditText

import app.explore.listeners.ViewClickDispatcher
import app.account.CodeLoginPresenter
import app.log.ToastUtils
import app.login.SetPasswordAgreementListener
import app.login.SetPasswordFocusListener
import app.login.SetPasswordConfirmFocusListener
import app.launch.AppLauncher
import app.click.ClickDispatcher2
import app.model.SessionFlags
import app.ui3.UserInfo
import app.util3.DialogHolder
import mvp.SetPasswordView

class SetPasswordActivity : BaseMVPActivity<ViewBinding, CodeLoginPresenter>(), SetPasswordView {
    /**
     * These four are filled from the launching intent in getIntentExtra, and each stays null when
     * its extra is absent.
     */
    var countryCode: String? = null
    var mobile: String? = null
    var email: String? = null
    var checkCode: String? = null
    var privacyAgreed = false
    var signupType = 0
    // 2 selects the sign-up flow, any other value the password reset flow
    var sendSymbol: Int = 0

    /**
     * The base class holds the binding as a plain ViewBinding; this cast holds because
     * getViewBinding always inflates ActivitySetPasswordBinding.
     */
    private val setPasswordBinding: ActivitySetPasswordBinding
        get() = getBinding() as ActivitySetPasswordBinding


    override fun getViewBinding(): ViewBinding {
        return ActivitySetPasswordBinding.inflate(layoutInflater, null, false)
    }

    override fun createPresenter(): CodeLoginPresenter {
        return CodeLoginPresenter()
    }

    override fun getIntentExtra() {
        super.getIntentExtra()
        val intent: Intent? = intent
        if (intent != null) {
            // With no extra, sendSymbol defaults to 2, so a launch without it shows the sign-up
            // flow.
            sendSymbol = intent.getIntExtra("sendSymbol", 2)
            signupType = intent.getIntExtra("signupType", 0)
            email = intent.getStringExtra("email")
            checkCode = intent.getStringExtra("checkCode")
            mobile = intent.getStringExtra("mobile")
            countryCode = intent.getStringExtra("countryCode")
        }
        // Sign-up only: LinkMovementMethod makes the spans in the policy text tappable, and the
        // transparent highlight stops a tapped link from flashing a background colour.
        if (sendSymbol == 2) {
            val policyText = Utils.privacyText(
                this,
                resources.getString(R.string.sign_up_privacy_policy_message),
                resources.getString(R.string.sign_up_policy),
                resources.getString(R.string.sign_up_privacy),
                false
            )
            setPasswordBinding.passwordLabel.text = policyText
            setPasswordBinding.passwordLabel.highlightColor =
                Color.TRANSPARENT
            setPasswordBinding.passwordLabel.movementMethod =
                LinkMovementMethod.getInstance()
            setPasswordBinding.passwordShow.setOnCheckedChangeListener(
                SetPasswordAgreementListener(
                    this
                )
            )
            setPasswordBinding.titleText2.text = resources.getText(R.string.sign_up_set_password)
            setPasswordBinding.confirmInput.setmHintText(
                resources.getText(R.string.sign_up_setting_password).toString()
            )
            setPasswordBinding.passwordInput.getEditText().hint = resources.getText(
                R.string.sign_up_setting_re_enter_password
            )
        } else {
            setPasswordBinding.titleText2.text = resources.getText(R.string.forget_setting_new_password)
            setPasswordBinding.confirmInput.setmHintText(
                resources.getText(R.string.forget_setting_password).toString()
            )
            setPasswordBinding.passwordInput.getEditText().hint = resources.getText(
                R.string.forget_setting_re_enter_password
            )
        }
        // The policy text and the agreement checkbox exist only for sign-up; in the reset flow
        // GONE removes them from the layout, so they take no space.
        setPasswordBinding.passwordLabel.visibility =
            if (sendSymbol == 2) View.VISIBLE else View.GONE
        setPasswordBinding.passwordShow.visibility = if (sendSymbol != 2) View.GONE else View.VISIBLE
    }

    /**
     * Marks a field as invalid by showing the message (an empty one when it is null) and turning
     * its underline to the error colour; nothing in this method undoes that.
     */
    fun showFieldError(field: ToyEditText, message: String?) {
        field.showErrorMsg(true, message ?: "")
        field.setmLineColor(
            resources.getColor(R.color.color_E03A3C, null)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPasswordBinding.titleBack.setOnClickListener(ViewClickDispatcher(this, 20))
        setPasswordBinding.imageView41.setOnClickListener(ClickDispatcher2(this, 16))
        // 129: text password input
        setPasswordBinding.confirmInput.setInputType(129)
        setPasswordBinding.passwordInput.setInputType( 129)
        // The image starts disabled: it is not clickable, and a colour matrix with saturation 0
        // renders it in greyscale.
        setPasswordBinding.imageView41.setClickable(false)
        val matrix = ColorMatrix()
        matrix.setSaturation(0f)
        (setPasswordBinding.imageView41 as AppCompatImageView).setColorFilter(
            ColorMatrixColorFilter(
                matrix
            )
        )
        // Each input's text changes go to its own listener, which is built with this activity.
        setPasswordBinding.confirmInput.setTextChangedListener(SetPasswordFocusListener(this))
        setPasswordBinding.passwordInput.setTextChangedListener(
            SetPasswordConfirmFocusListener(
                this
            )
        )
    }

    override fun showLoadingView() {
        if (!isFinishing) {
            // The dialog lives in a shared holder, so one is built only when none of this screen's
            // exists and a second call reuses it instead of stacking dialogs.
            if (DialogHolder.loadingDialog == null || (DialogHolder.loadingDialog!!.context as ContextWrapper).baseContext !== this) {
                val builder =
                    LoadingDialog.Builder(this)
                builder.message = null
                DialogHolder.loadingDialog =
                    builder.build().apply { setCancelable(false); setCanceledOnTouchOutside(false) }
            }
            DialogHolder.loadingDialog!!.show()
        }
    }

    override fun hideLoadingView() {
        // The holder is cleared whenever it held a dialog, so the next showLoadingView builds
        // a fresh one.
        DialogHolder.loadingDialog?.let {
            // The isDestroyed check avoids dismissing a dialog whose activity has already been
            // torn down, while the holder is still cleared either way.
            if (!isDestroyed && it.isShowing()) {
                it.dismiss()
            }
            DialogHolder.loadingDialog = null
        }
    }

    /**
     * Focuses the first password field and forces the keyboard open on it; SHOW_FORCED keeps the
     * keyboard up until it is hidden explicitly.
     */
    override fun showSoftInput() {
        super.showSoftInput()
        val targetView = setPasswordBinding.confirmInput.getEditText()
        val im = this.getSystemService("input_method") as InputMethodManager
        util.KeyboardUtil.setFocusable(targetView, true, true)
        im.showSoftInput(targetView, InputMethodManager.SHOW_FORCED)
    }

    /**
     * Errors and failures look the same to the user: each is a toast posted on the main thread.
     */
    override fun showErrorMessage(message: String) {
        ToastUtils.showToastOnMainThread(
            this,
            message
        )
    }

    override fun showFailureMessage(message: String) {
        ToastUtils.showToastOnMainThread(
            this,
            message
        )
    }

    /**
     * On sign-up the shared UserInfo takes the returned user, the session flags are reset, the app
     * launcher starts, and this screen finishes so that back does not return to it.
     */
    override fun onSignUpSuccess(userBean: UserBean) {
        val toastMessage = resources.getString(R.string.sign_up_successfully)
        ToastUtils.showToastOnMainThread(
            this@SetPasswordActivity,
            toastMessage
        )
        // If no UserInfo exists, one is created and loaded with null first, so the load(userBean)
        // below always has an instance to fill.
        if (UserInfo.instance == null) {
            UserInfo.instance = UserInfo()
            UserInfo.instance!!.load(null)
        }
        val userInfo = UserInfo.instance
        userInfo!!.load(userBean)
        // All three flags go back to false before the launch, so the next screens start from a
        // cleared session state.
        SessionFlags.statusBarSet = false
        SessionFlags.noticeRequested = false
        SessionFlags.bindMobileShown = false
        AppLauncher(this).launch()
        finish()
    }

    /**
     * The token is not used. The login screen is started, and the shared user data is cleared
     * before this screen finishes.
     */
    override fun onSetPasswordSuccess(token: String) {
        val toastMessage = resources.getString(R.string.sign_up_setting_password_successfully)
        ToastUtils.showToastOnMainThread(
            this@SetPasswordActivity,
            toastMessage
        )
        val intent = Intent(this@SetPasswordActivity, LoginActivity::class.java)
        startActivity(intent)
        // This is the same create-if-missing step as in onSignUpSuccess, so that clear() always
        // has an instance to act on.
        if (UserInfo.instance == null) {
            UserInfo.instance = UserInfo()
            UserInfo.instance!!.load(null)
        }
        val userInfo = UserInfo.instance
        userInfo!!.clear()
        finish()
    }

    companion object {
        @JvmStatic
        fun bindingOf(activity: SetPasswordActivity): ActivitySetPasswordBinding {
            return activity.setPasswordBinding
        }
    }
}

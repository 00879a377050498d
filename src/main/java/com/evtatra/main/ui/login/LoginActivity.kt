/*
 * Validates a login form for an email or mobile-number account, then passes the credentials to a
 * CodeLoginPresenter and reacts to its success and error callbacks. attemptLogin checks the
 * account field chosen by accountType, then the password, then the terms flag, and stops at the
 * first failure with an inline error or a toast. onLoginSuccess loads the user into UserInfo, asks
 * for an OSS token when a token exists, and routes on loginType. Main-thread EventBus subscribers
 * receive the WeChat auth code, the chosen country code and finish events. The loading dialog
 * lives in the shared DialogHolder and is rebuilt when it belongs to another activity.
 */
package com.evtatra.main.ui.login

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.viewbinding.ViewBinding
import app.account.BasePresenter
import app.account.CodeLoginPresenter
import app.click.ClickDispatcher2
import app.click.DispatchClickListener
import app.click.ViewClickListener
import app.clicks.ClickDispatcher
import app.explore.listeners.ViewClickDispatcher
import app.launch.AppLauncher
import app.legal.AccountApi
import app.log.InputUtils
import app.log.KeyboardHelper
import app.log.LogUtils
import app.log.ToastUtils
import app.login.CheckChangeListener
import app.login.LoginClickListener
import app.login.LoginEvent
import app.model.ActivityFinishEvent
import app.model.LabelBox
import app.model.TextValue
import app.search3.SearchEditorActionListener
import app.log.StatusBarUtils
import app.ui.ClickListenerHandler
import app.ui3.UserInfo
import app.model.SessionFlags
import app.util3.DialogHolder
import app.util3.KvStore
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evtatra.main.R
import com.evtatra.main.base.BaseApplication
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityLoginBinding
import com.evtatra.main.request.bean.UserBean
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.utils.Utils
import mvp.LoginView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import splash.OssTokenCallback
import java.util.regex.Pattern

class LoginActivity : BaseMVPActivity<ViewBinding, BasePresenter>(), LoginView {
  /**
   * Bound to iconImageView in onCreate, so tapping that view runs the full validation and, if it
   * passes, the login request.
   */
  val loginClickListener = View.OnClickListener {
    attemptLogin()
  }
  lateinit var wxApi: IWXAPI
  /**
   * This class only reads the flag; while it is false, attemptLogin stops after the field checks
   * with a toast and shakes sixthTextView.
   */
  var termsAccepted = false
  /**
   * Set once the first WeChat code is sent to the presenter and never reset here, so later codes
   * reaching this activity instance are ignored.
   */
  var wechatLoginHandled = false
  // 1 为邮箱登录 2为手机登录 3为微信登录
  var loginType = 1
  // 1 为邮箱登录 2为手机登录
  var accountType = 1
  /**
   * Replaced by onCountryEvent and used both to validate the phone number and in loginByMobile.
   */
  var countryCode = "86"

  fun attemptLogin() {
    // 清除输入框焦点
    (binding as ActivityLoginBinding).accountEditText.clearFocus()
    (binding as ActivityLoginBinding).passwordEditText.clearFocus()
    // Any accountType other than 1 or 2 skips account validation, still validates the password and
    // terms, and then sends no request.
    when (accountType) {
      1 -> when {
        //邮箱校验
        (binding as ActivityLoginBinding).accountEditText.getEdiTextString()
          .trim().length == 0 -> {
              // 邮箱地址不能为空
              val str =
              resources.getString(R.string.login_account_error_msg)
              showFieldError(1, str)
              return
          }
          else -> {
            val loginAccount = (binding as ActivityLoginBinding).accountEditText.getEdiTextString().trim()
            //邮箱正则校验
            val pattern = Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6}")
            val emaliMatcher = pattern.matcher(loginAccount)
            if (!emaliMatcher.matches()) {
              // 邮箱输入格式错误
              val errorMsg = resources.getString(R.string.login_check_account_error_msg)
              showFieldError(1,errorMsg)
              return
            }
          }
      }
      // Emptiness is tested on the raw text, but validity on the trimmed text with the current
      // countryCode, so an all-space number passes the first check and fails the second.
      2 -> when {
        (binding as ActivityLoginBinding).codeEditText.getEdiTextString().isEmpty() -> {
          // 手机号码不能为空
          val str = resources.getString(R.string.login_mobile_empty_toast)
          showMobileError(true, str)
          return
        }
        else -> {
          // 校验手机号码
          if (!InputUtils.isValidPhone((binding as ActivityLoginBinding).codeEditText.getEdiTextString().trim(), countryCode)) {
            // 手机号码有误，请重新输入
            val str = resources.getString(R.string.login_mobile_number_check_toast)
            showMobileError(true, str)
            return
          }
          // 错误提示恢复初始状态
          showMobileError(false, "")
        }
      }
    }
    when {
      (binding as ActivityLoginBinding).passwordEditText.getEdiTextString().isEmpty() -> {
        // 密码不能为空
        showFieldError(2, resources.getString(R.string.login_password_error_msg))
        return
      }
      else -> {
        // The password is not trimmed, so leading or trailing spaces count toward the pattern
        // below.
        val forCheckPsd = (binding as ActivityLoginBinding).passwordEditText.getEdiTextString()
        //密码正则校验
        if (!Pattern.matches("^([\\w\u201c~@#\$^\u201d]){8,16}\$", forCheckPsd)) {
          // 密码最少8位，最多16位
          showFieldError(2, resources.getString(R.string.login_check_password_error_msg))
          return
        }
      }
    }
    // 护圈条款是否同意
    when {
      // Checked only after every field is valid, so field errors are shown before the terms
      // reminder.
      !termsAccepted -> {
        val str = resources.getString(R.string.sign_up_tick_box)
        ToastUtils.showToastOnMainThread(this@LoginActivity, str)
        KeyboardHelper.shakeHorizontally((binding as ActivityLoginBinding).sixthTextView)
        return
      }
    }
    //执行相应的请求
    val countryCode = countryCode
    when (accountType) {
      //邮箱登录
      1 -> {
        (getPresenter() as CodeLoginPresenter?)?.loginByEmail(
          (binding as ActivityLoginBinding).accountEditText.getEdiTextString().trim(),
          (binding as ActivityLoginBinding).passwordEditText.getEdiTextString())
      }
      //手机号登录
      2 -> {
        (getPresenter() as CodeLoginPresenter?)?.loginByMobile(
          (binding as ActivityLoginBinding).codeEditText.getEdiTextString().trim(),
          (binding as ActivityLoginBinding).passwordEditText.getEdiTextString(),countryCode)
      }
    }
  }

  /**
   * 设置隐私用户协议
   * return SpannableStringBuilder
   */
  fun privacyView(): SpannableStringBuilder {
    // 我已了解并同意
    val str01 = resources.getString(R.string.login_privacy_message)
    // 《用户协议》
    val str02 = resources.getString(R.string.sign_up_policy)
    // 《隐私协议》
    val str03 = resources.getString(R.string.sign_up_privacy)
    return Utils.privacyText(this@LoginActivity, str01, str02, str03, true)
  }

  /**
   * 显示输入框错误提示
   */
  fun showFieldError(type: Int, errorString: String) {
    // Type 1 marks the account field; any other value marks the password field. Either field gets
    // the message and a red underline.
    if (type == 1) {
      (binding as ActivityLoginBinding).accountEditText.showErrorMsg(true, errorString)
      (binding as ActivityLoginBinding).accountEditText.setmLineColor(
        resources.getColor(
          R.color.color_E03A3C,
          null
        )
      )
    } else {
      (binding as ActivityLoginBinding).passwordEditText.showErrorMsg(true, errorString)
      (binding as ActivityLoginBinding).passwordEditText.setmLineColor(
        resources.getColor(
          R.color.color_E03A3C,
          null
        )
      )
    }
  }

  /**
   * Unlike showFieldError, this can also clear the error: with false, it hides the message and
   * restores the underline colour for the theme.
   */
  fun showMobileError(isShowError: Boolean, str: String) {
    (binding as ActivityLoginBinding).codeEditText.showErrorMsg(isShowError, str)
    if (isShowError) {
      (binding as ActivityLoginBinding).codeEditText.setmLineColor(
        resources.getColor(
          R.color.color_E03A3C,
          null
        )
      )
    } else {
      //根据当前主题模式更新主题色
      val current = KvStore.getInt("KEY_THEME")
      // A stored theme value of 1 gives the color_cccccc underline; any other or missing value
      // gives color_333333.
      if (current != null && current == 1) {
        (binding as ActivityLoginBinding).codeEditText.setmLineColor(resources.getColor(R.color.color_cccccc, null))
      } else {
        (binding as ActivityLoginBinding).codeEditText.setmLineColor(resources.getColor(R.color.color_333333, null))
      }
    }
  }

  /**
   * 登录成功后保存用户信息
   *
   * @param userBean:当前用户的信息
   */
  override fun onLoginSuccess(userBean: UserBean) {
    // Clears the session flags. With statusBarSet false, the next onCreate of this screen applies
    // immersive mode again.
    SessionFlags.noticeRequested = false
    SessionFlags.statusBarSet = false
    SessionFlags.bindMobileShown = false
    UserInfo.instance.load(userBean)
    val instance: UserInfo? = UserInfo.instance
    // The !! throws if no UserInfo instance exists.
    val token = instance!!.token
    // The OSS token is requested only when the loaded user has a non-empty token.
    if (!token.isNullOrEmpty()) {
      AccountApi.instance.getOssToken(OssTokenCallback())
    }
    when (loginType) {
      3 -> { // 微信登录
        when {
          // For a WeChat login with bindWeiXin 0, the user is sent to BindingActivity with
          // loginType 3 and wxId as "unionid". This activity stays open.
          userBean.bindWeiXin == 0 -> {
            val unionid = userBean.wxId
            val intent = Intent(this@LoginActivity, BindingActivity::class.java)
            intent.putExtra("loginType", 3)
            intent.putExtra("unionid", unionid)
            startActivity(intent)
          }
          else -> {
            Utils.loginSuccessToast(userBean, this@LoginActivity)
            UserInfo.instance.load(userBean)
            AppLauncher(this@LoginActivity).launch()
            finish()
          }
        }
      }
      // Type 4 only loads the user and the token request above. The screen stays as it is.
      4 -> {
        // 不做处理
      }
      else -> {
        UserInfo.instance.load(userBean)
        Utils.loginSuccessToast(userBean, this@LoginActivity)
        AppLauncher(this@LoginActivity).launch()
        finish()
      }
    }
    LogUtils.log("UserBean>>>>" + userBean)
  }

  override fun showErrorToast(errorMsg: String) {
    ToastUtils.showToastOnMainThread(this@LoginActivity, errorMsg)
     // After a failure, loginType is reset to match accountType, so a failed WeChat attempt (3)
     // becomes 1 or 2 again.
     if(accountType==1){
       //邮箱登录
       loginType = 1
     }else{
       //手机号登录
       loginType = 2
     }
  }

  override fun getViewBinding(): ViewBinding {
   return ActivityLoginBinding.inflate(layoutInflater)
  }

  override fun createPresenter(): BasePresenter {
    return CodeLoginPresenter()
  }

  override fun isShowMusicWidget(): Boolean {
    return false
  }

  override fun showLoadingView() {
    if (!isFinishing) {
      // The held dialog is reused only when its context wraps this activity. Otherwise a new one
      // is built that cannot be cancelled by back or an outside touch.
      if (DialogHolder.loadingDialog == null || (DialogHolder.loadingDialog!!.context as ContextWrapper).baseContext !== this) {
        val builder = LoadingDialog.Builder(this)
        builder.message = null
        DialogHolder.loadingDialog = builder.build().apply { setCancelable(false); setCanceledOnTouchOutside(false) }
      }
      DialogHolder.loadingDialog!!.show()
    }
  }

  /**
   * Dismisses only while not destroyed and showing, but always clears the holder, so the next
   * showLoadingView builds a new dialog.
   */
  override fun hideLoadingView() {
    if (DialogHolder.loadingDialog != null) {
      if (!isDestroyed && DialogHolder.loadingDialog!!.isShowing) {
        DialogHolder.loadingDialog!!.dismiss()
      }
      DialogHolder.loadingDialog = null
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onWechatLoginEvent(event: TextValue) {
    // Runs only when counter is exactly 1. onCreate sets it to 0, so the code is handled only
    // after something else sets it to 1.
    if (BaseApplication.counter != 1) {
      return
    }
    LogUtils.log("***********************Wetchat code:" + event.text + ", " + BaseApplication.counter)
    // "-4" is treated as the user denying authorization. wechatLoginHandled stays false, so a
    // later code can still be sent.
    if (event.text == "-4") {
      ToastUtils.showToastOnMainThread(this@LoginActivity, resources.getString(R.string.login_auth_denied_toast))
      return
    }
    // 微信登陆接口只能请求一次
    val isBindWX = KvStore.getBoolean("bindWX_extra")
    // The presenter is called only when the stored "bindWX_extra" flag is false and no code has
    // been sent from this instance yet.
    if (isBindWX == false && !wechatLoginHandled) {
      wechatLoginHandled = true
      // The handled flag is already set, so a null text consumes the single attempt without a
      // request.
      event.text?.let {
        (getPresenter() as CodeLoginPresenter?)?.loginWithWechat(it)
      }
    }
  }

  override fun showSoftInput() {
    super.showSoftInput()
    val editText = (binding as ActivityLoginBinding).accountEditText.getEditText()
    val inputManager = this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
    util.KeyboardUtil.setFocusable(editText, true, true)
    // SHOW_FORCED opens the keyboard on the account field right after it is made focusable.
    inputManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onActivityFinish(event: ActivityFinishEvent) {
    LogUtils.log("***********finish Activity************")
    finish()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onActivityFinish(finishEvent: LoginEvent) {
    LogUtils.log("***********LoginEvent Activity************")
    finish()
  }

  /**
   * The label is shown with two tabs. Its first character is dropped to give the code, so "+852"
   * gives "852". A null label throws.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onCountryEvent(event: LabelBox) {
    (binding as ActivityLoginBinding).firstTextView.text = event.label + "\t\t"
    //收到回调更新电话地区区号
    countryCode = event.label!!.substring(1)
    LogUtils.log("TOY login mobile mCountryCode onCountryEvent>>" + countryCode)
  }

  companion object {
    fun start(context: Context) {
      // Starts LoginActivity from any Context.
      context.startActivity(Intent(context, LoginActivity::class.java))
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Creates the WeChat API handle. This method does not register the app with it.
    wxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false)
    (binding as ActivityLoginBinding).iconImageView.setOnClickListener(loginClickListener)
    (binding as ActivityLoginBinding).linkTextView.setOnClickListener(LoginClickListener(this, 0))
    (binding as ActivityLoginBinding).titleTextView.setOnClickListener(LoginClickListener(this, 1))
    (binding as ActivityLoginBinding).thirdTextView.setOnClickListener(DispatchClickListener(
      this@LoginActivity,
      13))
    (binding as ActivityLoginBinding).fourthTextView.setOnClickListener(ViewClickDispatcher(
      this@LoginActivity,
      17))
    //密码输入模式，
    (binding as ActivityLoginBinding).passwordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT)
    (binding as ActivityLoginBinding).codeEditText.setInputType(InputType.TYPE_CLASS_PHONE)
    // Applies the shared email input filter to the account field's inner EditText.
    Utils.emailAddressFilter((binding as ActivityLoginBinding).accountEditText.getEditText())
    (binding as ActivityLoginBinding).secondTextView.setOnClickListener(
      ViewClickListener(
        this,
        18))
    (binding as ActivityLoginBinding).fifthTextView.setOnClickListener(
      ClickDispatcher(
        this,
        21))
    (binding as ActivityLoginBinding).firstTextView.setOnClickListener(ClickListenerHandler(
      this,
      19))
    // Clears the bind-mobile flag each time this screen is created.
    SessionFlags.bindMobileShown = false
    (binding as ActivityLoginBinding).sixthTextView.text = privacyView()
    // 设置上不上色
    (binding as ActivityLoginBinding).sixthTextView.highlightColor = Color.TRANSPARENT
    (binding as ActivityLoginBinding).sixthTextView.movementMethod = LinkMovementMethod.getInstance()
    (binding as ActivityLoginBinding).checkBox.setOnCheckedChangeListener(CheckChangeListener(
      this,
      0))
    (binding as ActivityLoginBinding).sixthTextView.text = privacyView()
    // Resetting counter here blocks onWechatLoginEvent until counter becomes 1 again.
    BaseApplication.counter = 0
    (binding as ActivityLoginBinding).passwordEditText.getEditText().setLines(1)
    (binding as ActivityLoginBinding).passwordEditText.getEditText().imeOptions = EditorInfo.IME_ACTION_DONE
    (binding as ActivityLoginBinding).passwordEditText.getEditText().setOnEditorActionListener(SearchEditorActionListener(
      this,
      1))
    (binding as ActivityLoginBinding).seventhTextView.setOnClickListener(ClickDispatcher2(
      this,
      13))
    // Immersive mode is applied once per session. onLoginSuccess clears statusBarSet, so it is
    // applied again after a login.
    if (!SessionFlags.statusBarSet) {
      SessionFlags.statusBarSet = true
      StatusBarUtils.enterImmersiveMode(this)
    }
  }
}

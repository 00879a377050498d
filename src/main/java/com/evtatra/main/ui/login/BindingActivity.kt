/*
 * Runs the screen that asks a user to link a sign-in route, chosen by the loginType extra, to an
 * existing account, and reacts to the result reported back to it. getIntentExtra reads the extras,
 * picks the prompt label and sets up the input fields, while onCreate attaches numbered click
 * handlers to the views. The presenter from createPresenter reports back through the view methods
 * here: field errors, toasts, a loading dialog and onLoginSuccess. The loading dialog lives in the
 * shared DialogHolder, and login state goes to the shared UserInfo.instance and SessionFlags.
 */
package com.evtatra.main.ui.login

import app.account.BasePresenter
import app.account.BindingPresenter
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import androidx.viewbinding.ViewBinding
import app.click.ClickDispatcher3
import app.click.ClickHandler
import app.click.ViewClickListener
import app.clicks.ClickDispatcher
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityAccountBindingBinding
import com.evtatra.main.request.bean.UserBean
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.utils.Utils
import org.greenrobot.eventbus.Subscribe
import app.explore.listeners.ViewClickDispatcher
import app.launch.AppLauncher
import app.log.LogUtils
import app.log.ToastUtils
import app.model.LabelBox
import mvp.BindingView
import org.greenrobot.eventbus.ThreadMode
import app.model.SessionFlags
import app.ui.ClickListenerHandler
import app.ui3.UserInfo
import app.util3.DialogHolder
import app.util3.KvStore

class BindingActivity: BaseMVPActivity<ViewBinding, BasePresenter>(), BindingView {
    var loginType = 0
    //页面提示 账号关联信息
    var bindingLabel: String? = null
    var mobile: String? = null
    var countryCode: String? = null
    var unionId: String? = null

    var counter = 0

    /**
     * The empty apply block leaves BindingPresenter with its defaults.
     */
    override fun createPresenter(): BasePresenter {
        return BindingPresenter().apply {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (binding as ActivityAccountBindingBinding).imageView.setOnClickListener(ViewClickDispatcher(this,16))
        (binding as ActivityAccountBindingBinding).arrowImageView.setOnClickListener(ClickHandler(this,17))
        (binding as ActivityAccountBindingBinding).fifthTextView.setOnClickListener(ClickDispatcher3(this,21))
        (binding as ActivityAccountBindingBinding).thirdTextView.setOnClickListener(ViewClickListener(this,17,))
        (binding as ActivityAccountBindingBinding).fourthTextView.setOnClickListener(ClickDispatcher(this,20))
        (binding as ActivityAccountBindingBinding).firstTextView.setOnClickListener(ClickListenerHandler(this,18))
    }

    /**
     * Type 1 marks the first field, and any other value marks the second. Both get the message (an
     * empty string when null) and a red underline.
     */
    fun showFieldError(type:Int, message:String?){
        if (type==1){
            (binding as ActivityAccountBindingBinding).firstEditText.showErrorMsg(true,message ?: "")
            (binding as ActivityAccountBindingBinding).firstEditText.setmLineColor(resources.getColor(R.color.color_E03A3C,null))
        }else{
            (binding as ActivityAccountBindingBinding).secondEditText.showErrorMsg(true,message ?: "")
            (binding as ActivityAccountBindingBinding).secondEditText.setmLineColor(resources.getColor(R.color.color_E03A3C,null))
        }
    }

    override fun hideLoadingView() {
        // Dismissing is skipped once the activity is destroyed, since dismissing a window on a
        // destroyed activity can throw.
        if (DialogHolder.loadingDialog != null) {
            if (!isDestroyed && DialogHolder.loadingDialog!!.isShowing) {
                DialogHolder.loadingDialog!!.dismiss()
            }
            // Clearing the holder makes the next showLoadingView build a
            // fresh dialog for the current activity.
            DialogHolder.loadingDialog = null
        }
    }

    override fun showLoadingView() {
        if (!isFinishing) {
            // The cached dialog is rebuilt when it is missing or was built for another activity,
            // found by comparing its wrapped base context with this. This stops show() running on
            // a dialog tied to a different activity.
            if (DialogHolder.loadingDialog == null || (DialogHolder.loadingDialog!!.context as ContextWrapper).baseContext !== this) {
                val builder = LoadingDialog.Builder(this)
                builder.message = null
                // The dialog cannot be dismissed by back or by an outside touch, so only
                // hideLoadingView closes it.
                DialogHolder.loadingDialog = builder.build().apply { setCancelable(false); setCanceledOnTouchOutside(false) }
            }
            DialogHolder.loadingDialog!!.show()
        }
    }

    override fun onLoginSuccess(bean: UserBean) {
        LogUtils.log("login UserBean>>$bean")

        //用户在微信登录页面绑定
        if (KvStore.getBoolean("bindWX_extra")==true) {
            // The singleton is created and loaded with null before the real bean is loaded into
            // it.
            if (UserInfo.instance == null) {
                val userInfo = UserInfo()
                UserInfo.instance = userInfo
                userInfo.load(null)
            }
            UserInfo.instance!!.load(bean)
            finish()
        } else {
            Utils.loginSuccessToast(bean, this)
            if (UserInfo.instance == null) {
                val userInfo = UserInfo()
                UserInfo.instance = userInfo
                userInfo.load(null)
            }
            UserInfo.instance!!.load(bean)
            SessionFlags.statusBarSet = false
            SessionFlags.noticeRequested = false
            SessionFlags.bindMobileShown = false
            AppLauncher(this).launch()
            finish()
        }


    }

    /**
     * When cancel is true the third field shows the message with a red line. When it is false the
     * line color follows KEY_THEME: theme 1 gives cccccc, and any other value, including a missing
     * one, gives 333333.
     */
    fun setErrorLine(cancel:Boolean,message: String?) {
        (binding as ActivityAccountBindingBinding).thirdEditText.showErrorMsg(cancel,message ?: "")
        if (cancel) {
            (binding as ActivityAccountBindingBinding).thirdEditText.setmLineColor(resources.getColor(R.color.color_E03A3C,null))
        }else{

            val theme = KvStore.getInt("KEY_THEME")
            if (theme != null && theme == 1) {
                (binding as ActivityAccountBindingBinding).thirdEditText.setmLineColor(resources.getColor(R.color.color_cccccc,null))
            }else{
                (binding as ActivityAccountBindingBinding).thirdEditText.setmLineColor(resources.getColor(R.color.color_333333,null))
            }
        }
    }

    override fun getIntentExtra() {
        super.getIntentExtra()

        loginType = intent?.getIntExtra("loginType", 0)!!
        mobile = intent?.getStringExtra("mobile")?:""
        countryCode = intent?.getStringExtra("countryCode")
        // A null or empty country code falls back to "86".
        countryCode = if (TextUtils.isEmpty(countryCode)) "86" else countryCode
        unionId = intent?.getStringExtra("unionid")
        // Only types 2, 3 and 4 map to a label string, and any other type leaves the label empty
        // inside the prompt.
        bindingLabel = when (loginType) {
            2 -> resources.getString(R.string.binding_account_mobile)
            3 -> resources.getString(R.string.binding_account_wechat)
            4 -> resources.getString(R.string.binding_account_facebook)
            else -> ""
        }

        (binding as ActivityAccountBindingBinding).secondTextView.text =
            String.format(resources.getString(R.string.sign_in_binding_account_message), bindingLabel)

        (binding as ActivityAccountBindingBinding).secondEditText.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        Utils.emailAddressFilter((binding as ActivityAccountBindingBinding).firstEditText.getEditText())
    }

    override fun showSoftInput() {
        super.showSoftInput()

        (binding as ActivityAccountBindingBinding).firstEditText.getEditText().apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()

            // SHOW_FORCED asks the input method to show the keyboard on the focused first field.
            getSystemService(INPUT_METHOD_SERVICE)
                .let { it as InputMethodManager }
                .showSoftInput(this, InputMethodManager.SHOW_FORCED)
        }
    }

    override fun showToast(msg: String) {
        // The toast is shown through ToastUtils.showToastOnMainThread, so showToast can be called
        // from any thread.
        ToastUtils.showToastOnMainThread(this,msg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCountryEvent(event: LabelBox) {
        (binding as ActivityAccountBindingBinding).firstTextView.text = event.label + "\t\t"
        // The first character of the label is dropped, so a label of "+44" stores "44".
        countryCode = event.label!!.substring(1)
    }

    /**
     * Every binding cast in this class relies on this method returning
     * ActivityAccountBindingBinding.
     */
    override fun getViewBinding(): ViewBinding {
        return ActivityAccountBindingBinding.inflate(layoutInflater)
    }

    class Navigator {
        /**
         * Always sends loginType 3, so screens started this way show the binding_account_wechat
         * label. The unionid extra may be null.
         */
        fun start(context: Context, unionId: String?) {
            Intent(context, BindingActivity::class.java).let {
                it.putExtra("loginType", 3)
                it.putExtra("unionid", unionId)
                context.startActivity(it)
            }
        }
    }
    companion object {
        /**
         * A single shared Navigator lets callers start the screen through
         * BindingActivity.navigator.start.
         */
        val navigator = Navigator()
    }
}

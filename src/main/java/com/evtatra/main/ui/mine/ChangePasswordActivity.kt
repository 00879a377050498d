package com.evtatra.main.ui.mine

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import util.KeyboardUtil
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.click.ClickDispatcher
import app.click.ClickDispatcher2
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityChangePasswordBinding
import com.evtatra.main.request.bean.UserBean
import com.evtatra.main.ui.login.LoginActivity
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.widget.edit.ToyEditText
import app.model.ActivityFinishEvent
import org.greenrobot.eventbus.EventBus
import java.util.regex.Pattern
import app.explore.listeners.ViewClickDispatcher
import app.log.ToastUtils
import mvp.SetPasswordView
import app.account.BasePresenter
import app.account.CodeLoginPresenter
import app.ui3.UserInfo
import app.util3.DialogHolder
import app.util3.KvStore

class ChangePasswordActivity : BaseMVPActivity<ActivityChangePasswordBinding, BasePresenter>(), SetPasswordView {

    companion object {
        const val defaultValue = 0
    }


    fun showFieldError(editText: ToyEditText, message: String) {
        editText.showErrorMsg(true, message)
        editText.setmLineColor(
            resources.getColor(
                R.color.color_E03A3C,
                null
            )
        )
    }

    override fun onLoadFailed(msg: String) {

    }


    override fun createPresenter(): BasePresenter {
        return CodeLoginPresenter()
    }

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
            if (DialogHolder.loadingDialog!!.isShowing && !isDestroyed) {
                DialogHolder.loadingDialog!!.dismiss()
            }
            DialogHolder.loadingDialog = null
        }

    }

    override fun getViewBinding(): ActivityChangePasswordBinding =
        ActivityChangePasswordBinding.inflate(layoutInflater)
    override fun isShowMusicWidget() = false
    override fun onUserLoaded(user: UserBean) {

    }

    override fun getIntentExtra() {
        super.getIntentExtra()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getBinding()!!.firstEditText.setInputType(
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        )
        getBinding()!!.secondEditText.setInputType(
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        )
        getBinding()!!.thirdEditText.setInputType(
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        )

        getBinding()!!.backImageView.setOnClickListener(ViewClickDispatcher(this, 23))
        getBinding()!!.imageView.setOnClickListener(ClickDispatcher2(this, 19))

        getBinding()!!.textView.setOnClickListener(ClickDispatcher(this, 14))

        getBinding()!!.secondEditText.getEditText().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                sequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                sequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {


            }

            override fun afterTextChanged(edit: Editable?) {
                val theNewPw: String = edit!!.toString()
                if (theNewPw.length < 8) {
                    if (theNewPw.length > 0) {
                        showFieldError(
                            getBinding()!!.secondEditText,
                            resources.getString(R.string.login_check_password_count_error_msg)
                        )
                    }
                } else {
                    val newPassword = getBinding()!!.secondEditText.getEdiTextString()
                    // 8 to 16 characters: word characters or one of the listed symbols
                    val p =
                        "^([\\w\u201C~@#\$^\u201D]){8,16}\$"
                    val m: Boolean = Pattern.matches(p, newPassword)
                    if (!m) {
                        showFieldError(
                            getBinding()!!.secondEditText,
                            resources.getString(R.string.login_check_password_error_msg)
                        )
                    } else {

                        val toyEditText = getBinding()!!.secondEditText
                        toyEditText.showErrorMsg(false, "")
                        val theme = KvStore.getInt("KEY_THEME")
                        if (theme != null && theme == 1) {
                            toyEditText.setmLineColor(
                                resources.getColor(
                                    R.color.color_cccccc,
                                    null
                                )
                            )
                        } else {
                            toyEditText.setmLineColor(
                                resources.getColor(
                                    R.color.color_333333,
                                    null
                                )
                            )
                        }
                    }
                }

            }
        })
    }


    override fun showSoftInput() {
        super.showSoftInput()
        lateinit var imm: InputMethodManager
        val editText: EditText = getBinding()!!.firstEditText.getEditText()
        imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        KeyboardUtil.setFocusable(editText, true, true)
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED)


    }


    override fun onPasswordChangeSuccess(msg: String) {
        ToastUtils.showToastOnMainThread(
            this,
            resources.getString(R.string.mine_account_manage_change_password_successfully)
        )
        if (UserInfo.instance == null) {
            val userInfo: UserInfo = UserInfo()
            UserInfo.instance = userInfo
            userInfo.load(null)
        }
        UserInfo.instance!!.clearToken()
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
        EventBus.getDefault().post(ActivityFinishEvent())
    }

    override fun showMessage(msg: String) {
        ToastUtils.showToastOnMainThread(this, msg)
    }


}

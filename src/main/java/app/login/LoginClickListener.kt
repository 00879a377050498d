/*
 * Handles two login-page buttons, chosen by type. Type 0 shows the loading view and starts the
 * register-forbidden check, and its LoginCallback hides the view again on either outcome. Any
 * other type opens RegisterActivity directly, with the extra sendSymbol set to 1.
 */
package app.login

import android.content.Intent
import android.view.View
import app.legal.AccountApi
import com.evtatra.main.ui.login.LoginActivity
import com.evtatra.main.ui.login.RegisterActivity

/** 登录页点击：0 发起登录请求，其他打开注册页。 */
internal class LoginClickListener(private val activity: LoginActivity, private val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                activity.showLoadingView()
                AccountApi.instance.checkRegisterForbidden(LoginCallback(activity))
            }

            else -> {
                val intent = Intent(activity, RegisterActivity::class.java)
                intent.putExtra("sendSymbol", 1)
                activity.startActivity(intent)
            }
        }
    }
}

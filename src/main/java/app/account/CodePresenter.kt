/*
 * Starts the verification, login-code, binding and cancel requests for an account and reports each
 * reply to the attached view. Each public method first checks that attachView was called; if not,
 * nothing is sent. It then shows the loading indicator and hands AccountApi a nested callback
 * wrapped in a response adapter. Each callback shares the presenter's WeakReference, so a view
 * that is collected or detached before the reply gets nothing. On a reply the callback hides the
 * indicator, then most callbacks cast the view to the interface they report to, which throws if
 * the view does not implement it.
 */
package app.account

import app.callback2.DeleteResponseAdapter
import app.callback2.OptionalTextResponseAdapter
import app.callback2.PlainTextResponseAdapter
import app.callback2.ReplyResponseAdapter
import app.callback2.ResponseCallback
import app.callback2.SimpleTextResponseAdapter
import app.callback2.TextRelayAdapter
import app.util.AppUtils
import com.alibaba.fastjson.JSON
import com.evtatra.main.request.bean.CodeInfo
import com.evtatra.main.request.bean.UserBean
import app.callback2.UserProfileResponseAdapter
import mvp.BindingView
import mvp.CodeView
import app.legal.AccountApi
import app.legal.UserApi
import mvp.AccountCodeView
import mvp.EmailView
import mvp.LoadingView
import mvp.MobileView
import java.lang.ref.WeakReference
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class CodePresenter : BasePresenter() {
    /**
     * This is the same AccountApi.instance the methods send through. sendEmailCode,
     * sendMobileCode, sendEmailLoginCode and sendAccountCode send only when it is non-null.
     */
    @JvmField
    val repository = AccountApi.instance

    /**
     * Verifies checkCode for an email address with no country code, passing 1 where sendMobileCode
     * passes 2. EmailCodeCallback answers with onCodeVerified or onVerifyFailed.
     */
    fun sendEmailCode(email: String, checkCode: String, way: Int) {
        if (viewRef != null) {
            val view = viewRef!!.get()
            view?.showLoadingView()
            if (repository != null) {
                // The callback holds viewRef itself rather than the view, so the view can still be
                // collected while the request runs.
                val adapter = EmailCodeCallback(viewRef!!)
                AccountApi.instance.verifyCode(email, checkCode, null, way, 1, PlainTextResponseAdapter(adapter))
            }
        }
    }

    /**
     * Mobile version of sendEmailCode: it passes countryCode and 2, and its callback accepts
     * either an EmailView or a MobileView.
     */
    fun sendMobileCode(mobile: String, checkCode: String, way: Int, countryCode: String) {
        if (viewRef != null) {
            val view = viewRef!!.get()
            view?.showLoadingView()
            if (repository != null) {
                val adapter = MobileCodeCallback(viewRef!!)
                AccountApi.instance
                    .verifyCode(mobile, checkCode, countryCode, way, 2, SimpleTextResponseAdapter(adapter))
            }
        }
    }

    /**
     * Requests a login code by email. EmailLoginCallback reports the reply text to onCodeSent, or
     * the message to onSendFailed.
     */
    fun sendEmailLoginCode(email: String, way: Int) {
        if (viewRef != null) {
            val view = viewRef!!.get()
            view?.showLoadingView()
            if (repository != null) {
                val adapter = EmailLoginCallback(viewRef!!)
                AccountApi.instance.sendCode(email, null, way, 1, ReplyResponseAdapter(adapter))
            }
        }
    }

    /**
     * Requests a login code for a mobile number, passing codeType and then 2. Unlike the email
     * version it sends without the repository check, and its callback needs a MobileView.
     */
    fun sendMobileLoginCode(mobile: String, countryCode: String, codeType: Int) {
        if (viewRef != null) {
            val view = viewRef!!.get()
            view?.showLoadingView()
            val adapter = MobileLoginCallback(viewRef!!)
            AccountApi.instance.sendCode(mobile, countryCode, codeType, 2, DeleteResponseAdapter(adapter))
        }
    }

    /**
     * Posts the code to cancelAccount inside a "codeInfo" object, with func fixed at 7, and
     * ProfileCallback reports the outcome. For example, areaCode null and codeType 1 give a
     * codeInfo holding account, code, func 7 and way 1.
     */
    fun verifyAccountCode(account: String, checkCode: String, areaCode: String?, codeType: Int) {
        if (viewRef != null) {
            val view = viewRef!!.get()
            view?.showLoadingView()
            val adapter = ProfileCallback(viewRef!!)
            val instance = AccountApi.instance
            val params = HashMap<String, Any>()
            params["codeInfo"] = CodeInfo().apply {
                this.account = account
                this.code = checkCode
                this.func = 7
                this.way = codeType
                // A null areaCode leaves countryCode at CodeInfo's own default.
                if (areaCode != null) {
                    this.countryCode = areaCode
                }
            }
            // fastjson writes the map as JSON text, which is sent as a UTF-8 JSON body. The reply
            // is read as a String.
            val requestBody = JSON.toJSONString(params)
                .toRequestBody("application/json;charset=UTF-8".toMediaType())
            instance.enqueueWithClassResult(
                instance.create(UserApi::class.java).cancelAccount(requestBody),
                TextRelayAdapter(adapter),
                String::class.java
            )
        }
    }

    /**
     * Sends account and code to bindMobileOrEmail. AccountCodeCallback reports
     * onAccountCodeSuccess or onAccountCodeFailed.
     */
    fun sendAccountCode(account: String, checkCode: String, areaCode: String?, codeType: Int) {
        if (viewRef != null) {
            val view = viewRef!!.get()
            view?.showLoadingView()
            if (repository != null) {
                val adapter = AccountCodeCallback(viewRef!!)
                val instance = AccountApi.instance
                // The pairs are copied into a new HashMap so keys can be added. For example,
                // areaCode null and codeType 2 give keys account, code and way 2, and areaCode
                // "86" also adds countryCode "86".
                val params: HashMap<String, Any?> = HashMap(AppUtils.createMap("account", account, "code", checkCode))
                if (areaCode != null) {
                    params.put("countryCode", areaCode)
                }
                params.put("way", codeType)
                val requestBody = JSON.toJSONString(params)
                    .toRequestBody("application/json;charset=UTF-8".toMediaType())
                instance.enqueueWithClassResult(
                    instance.create(UserApi::class.java).bindMobileOrEmail(requestBody),
                    OptionalTextResponseAdapter(adapter),
                    String::class.java
                )
            }
        }
    }

    /**
     * Logs in with a mobile number and the code sent to it; the server creates the account on
     * first use.
     */
    fun mobileQuickLogin(mobile: String, checkCode: String, countryCode: String) {
        // Copies the reference once. detachView clears that same WeakReference, so a reply that
        // arrives after detaching finds no view.
        val viewRef = viewRef ?: return
        viewRef.get()?.showLoadingView()
        // way is fixed at 2, the value the other mobile requests send.
        val params = hashMapOf<String, Any>("account" to mobile, "code" to checkCode, "countryCode" to countryCode, "way" to 2)
        val requestBody = JSON.toJSONString(params)
            .toRequestBody("application/json;charset=UTF-8".toMediaType())
        repository.enqueueWithClassResult(
            repository.create(UserApi::class.java).mobileQuickLogin(requestBody),
            UserProfileResponseAdapter(QuickLoginCallback(viewRef)),
            UserBean::class.java
        )
    }

    /**
     * Hands the logged-in user to a BindingView, or the error to a CodeView.
     */
    class QuickLoginCallback(private val viewRef: WeakReference<LoadingView>) : ResponseCallback {
        /**
         * Casts o to UserBean for onLoginSuccess, so the view must be a BindingView.
         */
        override fun onResult(o: Any) {
            val loadingView = viewRef.get() ?: return
            loadingView.hideLoadingView()
            (loadingView as BindingView).onLoginSuccess(o as UserBean)
        }

        /**
         * Failure goes to CodeView, so the view must implement both CodeView and BindingView to
         * handle both outcomes.
         */
        override fun onFailure(msg: String) {
            val loadingView = viewRef.get() ?: return
            loadingView.hideLoadingView()
            (loadingView as CodeView).showErrorToast(msg)
        }
    }

    /**
     * Both branches cast to EmailView, so any other view throws after its indicator is already
     * hidden.
     */
    class EmailCodeCallback(private val viewRef: WeakReference<LoadingView>) : ResponseCallback {
        override fun onResult(o: Any) {
            val loadingView = viewRef.get()
            if (loadingView != null) {
                loadingView.hideLoadingView()
                (loadingView as EmailView).onCodeVerified(o.toString())
            }
        }

        override fun onFailure(msg: String) {
            val loadingView = viewRef.get()
            if (loadingView != null) {
                loadingView.hideLoadingView()
                (loadingView as EmailView).onVerifyFailed(msg)
            }
        }
    }

    /**
     * EmailView is checked first, so a view implementing both interfaces gets the EmailView call.
     * A view that is neither is only hidden.
     */
    class MobileCodeCallback(private val viewRef: WeakReference<LoadingView>) : ResponseCallback {
        override fun onResult(o: Any) {
            val loadingView = viewRef.get()
            if (loadingView != null) {
                loadingView.hideLoadingView()
                if (loadingView is EmailView) {
                    loadingView.onCodeVerified(o.toString())
                } else if (loadingView is MobileView) {
                    loadingView.onCodeVerified(o.toString())
                }
            }
        }

        override fun onFailure(msg: String) {
            val loadingView = viewRef.get()
            if (loadingView != null) {
                loadingView.hideLoadingView()
                if (loadingView is EmailView) {
                    loadingView.onVerifyFailed(msg)
                } else if (loadingView is MobileView) {
                    loadingView.onVerifyFailed(msg)
                }
            }
        }
    }

    class EmailLoginCallback(private val viewRef: WeakReference<LoadingView>) : ResponseCallback {
        override fun onResult(o: Any) {
            val loadingView = viewRef.get()
            if (loadingView != null) {
                loadingView.hideLoadingView()
                (loadingView as EmailView).onCodeSent(o.toString())
            }
        }

        override fun onFailure(msg: String) {
            val loadingView = viewRef.get()
            if (loadingView != null) {
                loadingView.hideLoadingView()
                (loadingView as EmailView).onSendFailed(msg)
            }
        }
    }

    class MobileLoginCallback(private val viewRef: WeakReference<LoadingView>) : ResponseCallback {
        override fun onResult(o: Any) {
            val loadingView = viewRef.get()
            if (loadingView != null) {
                loadingView.hideLoadingView()
                (loadingView as MobileView).onCodeSent(o.toString())
            }
        }

        override fun onFailure(msg: String) {
            val loadingView = viewRef.get()
            if (loadingView != null) {
                loadingView.hideLoadingView()
                (loadingView as MobileView).onSendFailed(msg)
            }
        }
    }

    /**
     * The cast on the hide call smart-casts loadingView to AccountCodeView, which the following
     * call relies on.
     */
    class AccountCodeCallback(private val viewRef: WeakReference<LoadingView>) : ResponseCallback {
        override fun onResult(o: Any) {
            val loadingView = viewRef.get()
            if (loadingView != null) {
                (loadingView as AccountCodeView).hideLoadingView()
                loadingView.onAccountCodeSuccess(o.toString())
            }
        }

        override fun onFailure(msg: String) {
            val loadingView = viewRef.get()
            if (loadingView != null) {
                (loadingView as AccountCodeView).hideLoadingView()
                loadingView.onAccountCodeFailed(msg)
            }
        }
    }
}

/*
 * Binding results: binding WeChat returns the updated user, unbinding returns a message, and
 * failures carry a numeric code.
 */
package mvp

import com.evtatra.main.request.bean.UserBean

/**
 * View of the account management screen: binding and unbinding WeChat, mobile and email.
 */
interface BindView : LoadingView {
    fun onBindWechatSuccess(bean: UserBean)
    fun onUnbindWechatSuccess(msg: String)
    fun onRequestFailed(errorCode: Int, msg: String)
    fun onUserLoaded(bean: UserBean) {}
    fun onResultLoaded(result: String) {}
}

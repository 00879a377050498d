/*
 * Callbacks a message screen receives beyond loading: toasts, alerts, received messages and
 * notices, and badge clearing.
 */
package app.message

import com.evtatra.main.message.bean.MessageBean
import com.evtatra.main.message.bean.NoticeBean
import mvp.LoadingView

interface MessageCallback : LoadingView {
    fun showToast(msg: String)
    fun onMessageReceived(resp: MessageBean)
    fun clearBadge()
    fun showAlert(msg: String)
    fun onNoticeReceived(bean: NoticeBean?)
}

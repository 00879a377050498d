/*
 * Only info, message and load complete are required; the record update and error callbacks default
 * to nothing.
 */
package share.view

import com.evtatra.main.share.bean.ShareBean
import mvp.LoadingView

/**
 * View of the poster share screen: the share info, then the record update.
 */
interface ShareView : LoadingView {
    fun showShareInfo(response: ShareBean)
    fun showMessage(msg: String)
    fun onLoadComplete()
    fun onShareRecordUpdated() {}
    fun showError(msg: String) {}
}

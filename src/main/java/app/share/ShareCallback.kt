package app.share

import app.http.ResultCallbackWithData
import app.log.ToastUtils
import com.evtatra.main.share.ShareDialogFragment
import com.evtatra.main.share.bean.ShareBean

class ShareCallback(
    val listener: ShareDialogFragment.OnShareListener,
    val fragment: ShareDialogFragment
) : ResultCallbackWithData<ShareBean> {

    /**
     * Failures show the server message only when one is present; a null message fails silently.
     */
    override fun onFailure(code: Int, msg: String?, data: ShareBean?) {
        val activity = fragment.activity ?: return
        msg?.let { ToastUtils.showToastOnMainThread(activity, it) }
    }

    override fun succeed(data: ShareBean?) {
        // A reply for a detached dialog is dropped, since the share actions need its context.
        fragment.activity ?: return
        // A null payload is ignored, so the share action never runs without data.
        data?.let { listener.onShare(it) }
    }
}

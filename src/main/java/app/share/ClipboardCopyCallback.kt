/*
 * Copies the share link from the server reply to the clipboard as plain text, closes the share
 * dialog and shows a copied toast.
 */
package app.share

import android.content.ClipData
import android.content.ClipboardManager
import app.log.ToastUtils
import com.evtatra.main.R
import com.evtatra.main.share.ShareDialogFragment
import com.evtatra.main.share.bean.ShareBean

class ClipboardCopyCallback(
    val clipboard: ClipboardManager,
    val fragment: ShareDialogFragment
) : ShareDialogFragment.OnShareListener {

    override fun onShare(response: ShareBean) {
        // A reply without title data puts a null text on the clipboard.
        val clip = ClipData.newPlainText(null, response.title?.url)
        clipboard.setPrimaryClip(clip)
        fragment.dismiss()
        val activity = fragment.requireActivity()
        val text = fragment.resources.getString(R.string.replicated)
        ToastUtils.showToastOnMainThread(activity, text)
    }
}

/*
 * Share listener that fills a ShareUtils with shareType 4 and the fetched title, link and cover
 * URL, calls shareWebPageToQQ and then closes the dialog.
 */
package app.share

import app.upload.ImageUrlHelper
import com.evtatra.main.share.ShareDialogFragment
import com.evtatra.main.share.bean.ShareBean

class ShareByScene4Action(val fragment: ShareDialogFragment) :
    ShareDialogFragment.OnShareListener {

    override fun onShare(response: ShareBean) {
        val context = fragment.requireContext()
        val title = response.title?.titleName
        // Like the title, desc comes from titleName, so the two always match.
        val desc = response.title?.titleName
        val url = response.title?.url
        val icon = ImageUrlHelper.buildPictureUrl(response.title?.cover)

        val shareUtils = ShareUtils()
        shareUtils.context = context
        shareUtils.shareType = 4
        shareUtils.attachment = null
        shareUtils.title = title
        shareUtils.desc = desc
        shareUtils.picUrl = icon
        shareUtils.pageUrl = url
        shareUtils.extraText = null
        shareUtils.shareWebPageToQQ()
        fragment.dismiss()
    }
}

/*
 * Share listener that copies the fetched title, link and cover URL into a ShareUtils with
 * shareType 3, hands it to shareWebPageToQQ and then dismisses the dialog.
 */
package app.share

import app.upload.ImageUrlHelper
import com.evtatra.main.share.ShareDialogFragment
import com.evtatra.main.share.bean.ShareBean

class ShareByScene3Action(val fragment: ShareDialogFragment) :
    ShareDialogFragment.OnShareListener {

    override fun onShare(response: ShareBean) {
        val context = fragment.requireContext()
        val title = response.title?.titleName
        // The description reuses titleName, so title and desc are always equal here.
        val desc = response.title?.titleName
        val url = response.title?.url
        val icon = ImageUrlHelper.buildPictureUrl(response.title?.cover)

        val shareUtils = ShareUtils()
        shareUtils.context = context
        shareUtils.shareType = 3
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

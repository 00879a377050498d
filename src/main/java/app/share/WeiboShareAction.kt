/*
 * Share listener that passes the fetched title, cover URL and link to WeiBoEntryActivity as intent
 * extras, starts that activity and then dismisses the dialog. The ShareUtils object here only
 * carries the values over to the intent.
 */
package app.share

import android.content.Intent
import app.upload.ImageUrlHelper
import com.evtatra.main.share.ShareDialogFragment
import com.evtatra.main.share.WeiBoEntryActivity
import com.evtatra.main.share.bean.ShareBean

class WeiboShareAction(val fragment: ShareDialogFragment) :
    ShareDialogFragment.OnShareListener {

    override fun onShare(response: ShareBean) {
        val context = fragment.requireContext()
        val title = response.title?.titleName
        val desc = response.title?.titleName
        val url = response.title?.url
        val icon = ImageUrlHelper.buildPictureUrl(response.title?.cover)

        val shareUtils = ShareUtils()
        shareUtils.context = context
        shareUtils.shareType = 2
        // attachment, desc and extraText are set but are not read on this path.
        shareUtils.attachment = null
        shareUtils.title = title
        shareUtils.desc = desc
        shareUtils.picUrl = icon
        shareUtils.pageUrl = url
        shareUtils.extraText = null

        // These non-null assertions throw before the activity starts when any of the values is
        // null, for example when a reply has no title data.
        val shareContext = shareUtils.context!!
        val shareTitle = shareUtils.title!!
        val picUrl = shareUtils.picUrl!!
        val pageUrl = shareUtils.pageUrl!!
        val intent = Intent(shareContext, WeiBoEntryActivity::class.java)
        intent.putExtra("share_title", shareTitle)
        intent.putExtra("share_picUrl", picUrl)
        intent.putExtra("share_pageUrl", pageUrl)
        shareContext.startActivity(intent)
        fragment.dismiss()
    }
}

/*
 * Share listener that turns the fetched share data into a mini program share. It fills a
 * ShareUtils with the title, link, cover URL and the node's refId, and checks that WeChat is
 * installed. It then loads the cover through Glide and lets MiniProgramImageCallback send the
 * message. The dialog is dismissed right after, without waiting for the image or the send.
 */
package app.share

import android.app.Activity
import app.upload.ImageUrlHelper
import app.log.ToastUtils
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evtatra.main.R
import com.evtatra.main.share.ShareDialogFragment
import com.evtatra.main.share.bean.ShareBean

class MiniProgramShareAction(val fragment: ShareDialogFragment) :
    ShareDialogFragment.OnShareListener {

    override fun onShare(response: ShareBean) {
        val context = fragment.requireContext()
        val title = response.title?.titleName
        val desc = response.title?.titleName
        val url = response.title?.url
        val icon = ImageUrlHelper.buildPictureUrl(response.title?.cover)
        // This throws if the dialog has no nodeBean; its refId becomes the nodeId in the page
        // path.
        val shareBean = fragment.nodeBean!!
        val broadcastId = shareBean.refId

        val shareUtils = ShareUtils()
        shareUtils.context = context
        shareUtils.shareType = 0
        shareUtils.attachment = null
        shareUtils.title = title
        shareUtils.desc = desc
        shareUtils.picUrl = icon
        shareUtils.pageUrl = url
        shareUtils.extraText = broadcastId
        // mini program page path, filled with the node id
        val path = "pages-probe/pages/shareDetail/index?nodeId=%s"
        val api = WXAPIFactory.createWXAPI(shareUtils.context, "YOUR_WECHAT_APP_ID", false)
        // Without WeChat only a toast is shown, and the cast requires the context to be an
        // Activity.
        if (!api.isWXAppInstalled) {
            val activity = shareUtils.context as Activity
            val text = activity.resources.getString(R.string.share_uninstall_wechat)
            ToastUtils.showToastOnMainThread(activity, text)
        } else {
            // load a 100x100 thumbnail, then send the mini program message
            val builder = com.bumptech.glide.Glide.with(shareUtils.context!!).asBitmap().load(shareUtils.picUrl).override(100, 100)
            builder.into(MiniProgramImageCallback(shareUtils, path, api))
        }
        fragment.dismiss()
    }
}

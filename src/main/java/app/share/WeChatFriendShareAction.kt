/*
 * Share listener for a WeChat webpage share. It fills a ShareUtils with the fetched title, link,
 * cover URL and shareType 1. When WeChat is present, WebpageImageCallback builds and sends the
 * message once Glide delivers the cover.
 */
package app.share

import android.app.Activity
import app.upload.ImageUrlHelper
import app.log.ToastUtils
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evtatra.main.R
import com.evtatra.main.share.ShareDialogFragment
import com.evtatra.main.share.bean.ShareBean

class WeChatFriendShareAction(val fragment: ShareDialogFragment) :
    ShareDialogFragment.OnShareListener {

    override fun onShare(response: ShareBean) {
        val context = fragment.requireContext()
        val title = response.title?.titleName
        val desc = response.title?.titleName
        val url = response.title?.url
        val icon = ImageUrlHelper.buildPictureUrl(response.title?.cover)

        val shareUtils = ShareUtils()
        shareUtils.context = context
        // WebpageImageCallback passes this value as the request scene, so changing it changes
        // where the message goes.
        shareUtils.shareType = 1
        shareUtils.attachment = null
        shareUtils.title = title
        shareUtils.desc = desc
        shareUtils.picUrl = icon
        shareUtils.pageUrl = url
        shareUtils.extraText = null
        val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false)
        if (!api.isWXAppInstalled) {
            val activity = shareUtils.context as Activity
            val text = activity.resources.getString(R.string.share_uninstall_wechat)
            ToastUtils.showToastOnMainThread(activity, text)
        } else {
            // load a 100x100 thumbnail, then send the webpage message
            val builder = com.bumptech.glide.Glide.with(shareUtils.context!!).asBitmap().load(shareUtils.picUrl).override(100, 100)
            builder.into(WebpageImageCallback(shareUtils, api))
        }
        // This runs in both branches and before the image load finishes; the send still happens
        // later from the Glide callback.
        fragment.dismiss()
    }
}

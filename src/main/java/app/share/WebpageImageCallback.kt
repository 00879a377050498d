/*
 * Glide target that wraps the page URL in a webpage message with the title, description and
 * decoded thumbnail, then sends it through the given IWXAPI.
 */
package app.share

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.bitmap.BitmapUtil
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI

class WebpageImageCallback(
    val shareParams: ShareUtils,
    val api: IWXAPI
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val bitmap = resource as Bitmap
        val webpage = WXWebpageObject().apply {
            webpageUrl = shareParams.pageUrl
        }
        val msg = WXMediaMessage(webpage).apply {
            title = shareParams.title
            description = shareParams.desc
            thumbData = BitmapUtil.toThumbBytes(bitmap)
        }
        val trans = shareParams.buildTransactionId("webpage")

        val req = SendMessageToWX.Req()
        req.transaction = trans
        req.message = msg
        // The scene comes from shareType as set by the caller, for example 1 from
        // WeChatFriendShareAction.
        req.scene = shareParams.shareType
        api.sendReq(req)
    }

    /**
     * The bitmap is used only inside onResourceReady, so nothing is held that needs clearing.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}

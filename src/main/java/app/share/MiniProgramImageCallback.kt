/*
 * Glide target that, once the thumbnail bitmap is decoded, builds a WeChat mini program message
 * from the ShareUtils fields and sends it to a chat session through the given IWXAPI.
 */
package app.share

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.bitmap.BitmapUtil
import app.config.Settings2
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.IWXAPI

class MiniProgramImageCallback(
    val shareParams: ShareUtils,
    val path: String,
    val api: IWXAPI
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val bitmap = resource as Bitmap
        val miniProgram = WXMiniProgramObject().apply {
            webpageUrl = shareParams.pageUrl
            // For example, a Settings2.count of 2 gives type 2, and a count of 3 or more gives 0.
            miniprogramType = if (Settings2.count < 3) 2 else 0
            userName = "YOUR_MINI_PROGRAM_ID"
            // The template's %s takes extraText, so nodeId=%s with 42 becomes nodeId=42; a null
            // extraText is formatted as the text null.
            this.path = String.format(this@MiniProgramImageCallback.path, shareParams.extraText)
        }
        val msg = WXMediaMessage(miniProgram).apply {
            title = shareParams.title
            description = "给你分享碎片"
            thumbData = BitmapUtil.toThumbBytes(bitmap)
        }
        val trans = shareParams.buildTransactionId("miniProgram")

        val req = SendMessageToWX.Req()
        req.transaction = trans
        req.message = msg
        // The scene is fixed here, and shareParams.shareType is not read.
        req.scene = SendMessageToWX.Req.WXSceneSession
        api.sendReq(req)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}

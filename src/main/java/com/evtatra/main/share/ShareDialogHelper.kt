/*
 * Builds and sends a single WeChat message. It creates an API handle for the calling activity and
 * stops with a toast when WeChat is not installed. Otherwise it wraps either the bitmap or the url
 * in a WXMediaMessage and sends it to the chosen scene. Each call builds its own handle and
 * request, and nothing is kept between calls.
 */
package com.evtatra.main.share

import android.app.Activity
import android.graphics.Bitmap
import app.bitmap.BitmapUtil
import app.log.ToastUtils
import com.evtatra.main.R
import com.evtatra.main.share.bean.ShareBean
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Sends a share to WeChat: the poster image when one is drawn, otherwise the share page url with
 * the share title.
 */
object ShareDialogHelper {

    /**
     * scene is SendMessageToWX.Req.WXSceneSession (a friend) or WXSceneTimeline (moments).
     */
    fun shareToWechat(activity: Activity, bean: ShareBean, scene: Int, url: String?, bitmap: Bitmap?) {
        val api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false)
        if (!api.isWXAppInstalled) {
            ToastUtils.showToastOnMainThread(activity, activity.resources.getString(R.string.share_uninstall_wechat))
            return
        }
        val msg: WXMediaMessage
        val type: String
        // A non-null bitmap wins, and the url and the share title are then ignored.
        if (bitmap != null) {
            msg = WXMediaMessage(WXImageObject(bitmap))
            type = "img"
        } else {
            msg = WXMediaMessage(WXWebpageObject().apply { webpageUrl = url })
            msg.title = bean.title?.titleName
            type = "webpage"
        }
        // Only image messages carry a thumbnail, and it is made from the same bitmap.
        if (bitmap != null) {
            msg.thumbData = BitmapUtil.toThumbBytes(bitmap)
        }
        val req = SendMessageToWX.Req()
        // The transaction id is the message type followed by the millisecond clock, so requests
        // sent at different times get distinct ids.
        req.transaction = type + System.currentTimeMillis()
        req.message = msg
        req.scene = scene
        api.sendReq(req)
    }
}

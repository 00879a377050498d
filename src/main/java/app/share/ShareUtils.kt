/*
 * Holds share settings as mutable fields that must be set before a share method is called. The
 * WeChat path checks that WeChat is installed, exposes imageFile through a FileProvider content
 * URI, grants the WeChat package access to that URI, and sends an image message to the scene given
 * by shareType. The QQ path hands the text fields to QQEntryActivity.
 */
package app.share

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evtatra.main.R
import com.evtatra.main.share.QQEntryActivity
import app.log.LogUtils
import app.log.ToastUtils
import java.io.File

class ShareUtils {

    var context: Context? = null
    var title: String? = null
    var desc: String? = null
    var picUrl: String? = null
    var pageUrl: String? = null
    var extraText: String? = null
    var shareType = 0
    var imageFile: File? = null
    var attachment: Any? = null
    val TAG = ShareUtils::class.java.simpleName

    fun shareImageToWeChat() {
        val wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false)
        if (!wxApi.isWXAppInstalled) {
            // context must be an Activity here, or the cast throws.
            ToastUtils.showToastOnMainThread(context as Activity, (context as Activity).resources.getString(R.string.share_uninstall_wechat))
            return
        }
        val appContext = context!!
        val imgPath: String?
        var contentUri: Uri?=null
        if (imageFile != null && imageFile!!.exists()) {
            contentUri= FileProvider.getUriForFile(appContext, "com.evtatra.space.fileprovider", imageFile!!)
            // The grant is made before sending, so WeChat can open the file behind the content
            // URI.
            appContext.grantUriPermission("com.tencent.mm", contentUri, 1)
            imgPath= contentUri.toString()
            Log.i(TAG,"contentUri-->"+contentUri)
        } else {
            LogUtils.log(TAG,"file is not exists,"+imageFile?.absolutePath)
            imgPath =null
        }
        val imgObj = WXImageObject()
        imgObj.imagePath = imgPath
        val msg = WXMediaMessage()
        msg.mediaObject = imgObj
        val req = SendMessageToWX.Req()
        req.transaction = buildTransactionId("img")
        req.message = msg
        // shareType is passed as WeChat's scene value.
        req.scene = shareType
        wxApi.sendReq(req)

    }

    /**
     * Joins the type and the current time in ms: "img" at 12345 gives "img12345", and a null type
     * gives "null12345".
     */
    fun buildTransactionId(type: String?): String {
        return type + System.currentTimeMillis()
    }

    fun shareWebPageToQQ() {
        // Every field is forced non-null, so any unset one throws NullPointerException here.
        QQEntryActivity.startShareToQQ(context!!, title!!, desc!!, picUrl!!, pageUrl!!, shareType)
    }

}

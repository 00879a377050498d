/*
 * Glide target that shares to Weibo once the bitmap has loaded. It puts the bitmap into a
 * multi-message as its image and adds a webpage object holding the given title and text, the
 * activity's title and page URL, and the launcher icon as a thumbnail. It then shares through the
 * activity's wbApi. onLoadCleared does nothing because the bitmap is not kept.
 */
package app.share

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import app.bitmap.BitmapUtil
import com.sina.weibo.sdk.api.ImageObject
import com.sina.weibo.sdk.api.WebpageObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.evtatra.main.R
import com.evtatra.main.share.WeiBoEntryActivity
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.util.UUID

class WeiboImageTarget(
        val title: String, val text: String, val activity: WeiBoEntryActivity) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val bitmap: Bitmap = resource as Bitmap
        val multiMessage = WeiboMultiMessage()
        val imageObject = ImageObject()
        imageObject.setImageData(bitmap)
        multiMessage.imageObject = imageObject
        val mediaObject = WebpageObject()
        mediaObject.title = title
        mediaObject.defaultText = text
        mediaObject.description = activity.title.toString()
        mediaObject.actionUrl = activity.pageUrl
        // A random UUID gives each shared webpage its own identify value.
        mediaObject.identify = UUID.randomUUID().toString()

        // The thumbnail always comes from the launcher icon, not from the loaded bitmap.
        val bt = BitmapFactory.decodeResource(activity.resources, R.drawable.ic_launcher)

        mediaObject.thumbData = BitmapUtil.toThumbBytes(bt)
        multiMessage.mediaObject = mediaObject
        // When wbApi is null nothing is shared, and the forced wbApi!! argument is not evaluated;
        // the third argument passes whether the Weibo app is installed.
        activity.wbApi?.shareMessage(activity, multiMessage, activity.wbApi!!.isWBAppInstalled)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}

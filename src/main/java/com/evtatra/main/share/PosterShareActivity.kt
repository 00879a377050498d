/*
 * Shows a share poster screen and fills it from share info that the ShareController presenter
 * requests using the ShareParamsBean from the intent. The presenter answers through the ShareView
 * methods: showShareInfo stores the response, which enables the WeChat buttons, and fills in the
 * names, avatar, cover and two QR codes. A WeChat tap records the target scene in wechatScene and
 * dispatches the click, and onShareRecordUpdated later sends the captured poster with that scene.
 * Saving captures the same view to a PNG and copies it to the album on a pool thread.
 */
package com.evtatra.main.share

import android.content.ContextWrapper
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.PosterShareLayoutBinding
import com.evtatra.main.share.bean.ShareBean
import com.evtatra.main.share.bean.ShareParamsBean
import com.evtatra.main.share.utils.ActivityResultLauncherCompat
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.utils.Utils
import imagefile.BitmapFileUtils
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.upload.ImageUrlHelper
import app.account.BasePresenter
import app.click.ClickDispatcher2
import app.explore.listeners.ViewClickDispatcher
import app.log.ScreenAdapter
import share.view.ShareView
import share.dispatch.ShareController
import app.log.ToastUtils
import app.util3.DialogHolder
import app.util3.ImageLoader
import app.util3.ThreadPoolManager
import java.io.File
import kotlin.random.Random

class PosterShareActivity : BaseMVPActivity<ViewBinding, BasePresenter>(), ShareView {

    /**
     * Packs the parameters under the "share_params" key that getIntentExtra reads back, so the two
     * keys must stay in step.
     */
    companion object { fun startActivity(context: android.content.Context, params: ShareParamsBean) = context.startActivity(android.content.Intent(context, PosterShareActivity::class.java).putExtra("share_params", params)) }

    /**
     * Built on the first save and reused after that, so every save in one activity instance writes
     * the same share_<millis>.png name instead of a new file.
     */
    private var fileName: String? = null
    /**
     * Set by the save button and read by showSaveSuccess on a pool thread; it is null when
     * saveShareImage returns null.
     */
    var imageFile: File? = null
    private var shareParams: ShareParamsBean? = null
    var shareBean: ShareBean? = null
    /**
     * Each WeChat button overwrites this just before dispatching its click, and
     * onShareRecordUpdated reads it later, so the scene sent is the one from the last tapped
     * button.
     */
    private var wechatScene = SendMessageToWX.Req.WXSceneSession

    val permissionLauncher = ActivityResultLauncherCompat<Array<String>, Map<String, Boolean>>(
        this,
        ActivityResultContracts.RequestMultiplePermissions()
    )

    override fun getIntentExtra() {
        super.getIntentExtra()
        // Stays null when the extra is missing, and onInit then sends no request, so the poster is
        // never filled.
        shareParams = intent?.getParcelableExtra("share_params")
    }

    override fun getViewBinding(): ViewBinding = PosterShareLayoutBinding.inflate(layoutInflater)

    override fun createPresenter(): BasePresenter = ShareController()

    @RequiresApi(Build.VERSION_CODES.P)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenAdapter.adaptScreen(this, application)
    }

    /**
     * posterBackgrounds is a property initializer, so it is already filled when this method
     * indexes into it, even though it is declared further down.
     */
    override fun onInit() {
        super.onInit()
        // 随机取海报的一张背景
        val random = with(Utils) { Random.Default.toyNextInt(0..posterBackgrounds.size) }
        (binding as PosterShareLayoutBinding).shareBg.setImageResource(posterBackgrounds[random])
        (binding as PosterShareLayoutBinding).cancelView.setOnClickListener { finish() }
        // 保存图片
        (binding as PosterShareLayoutBinding).shareSave.setOnClickListener {
            imageFile = saveShareImage()
            // The success toast and the album copy run even when saveShareImage returned null.
            showSaveSuccess()
        }
        // 微信好友
        (binding as PosterShareLayoutBinding).shareWechatFriends.setOnClickListener { view ->
            // Does nothing until showShareInfo has stored a response, so clicks made before
            // loading finishes are ignored. The share is recorded first (shareTo 1), and
            // onShareRecordUpdated then hands the poster to WeChat.
            shareBean?.let {
                wechatScene = SendMessageToWX.Req.WXSceneSession
                ClickDispatcher2(this, 11).onClick(view)
            }
        }
        // 微信朋友圈
        (binding as PosterShareLayoutBinding).shareWechatTimeline.setOnClickListener { view ->
            shareBean?.let {
                // This uses the same gate as the friends button; only the scene and the dispatcher
                // differ.
                wechatScene = SendMessageToWX.Req.WXSceneTimeline
                ViewClickDispatcher(this, 14).onClick(view)
            }
        }
        // The request is sent only after every listener is wired, and its answer arrives through
        // showShareInfo.
        shareParams?.let {
            (presenter!! as ShareController).requestShareInfo(it)
        }
    }

    override fun showShareInfo(response: ShareBean) {
        this.shareBean = response
        (binding as PosterShareLayoutBinding).apply {
            nameView.text = response.poster?.user?.nickName
            contentView.text = response.poster?.node?.nodeName
            response.poster?.user?.headSculpture?.let {
                // Each load gives up after 20 * 1000 = 20000 ms and shows error_img; the avatar
                // URL is loaded as given, while the cover goes through buildPictureUrl first.
                val options = RequestOptions.timeoutOf(20 * 1000).error(R.drawable.error_img)
                Glide.with(avatar.context).load(it).apply(options).into(avatar)
            }
            response.poster?.node?.nodeCover?.let {
                val url = ImageUrlHelper.buildPictureUrl(it)
                val options = RequestOptions.timeoutOf(20 * 1000).error(R.drawable.error_img)
                Glide.with(coverView.context).load(url).apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade()).into(coverView)
            }
            ImageLoader.loadCentreCrop(appQrcode, ImageUrlHelper.buildPictureUrl(response.poster?.appQRCodeUrl))
            ImageLoader.loadCentreCrop(miniQrcode, ImageUrlHelper.buildPictureUrl(response.poster?.miniQRCodeUrl))
        }
    }

    override fun showMessage(msg: String) = ToastUtils.showToastOnMainThread(this@PosterShareActivity, msg)

    override fun showLoadingView() {
        if (!isFinishing) {
            // DialogHolder keeps one shared dialog. It is reused only when its context wraps this
            // activity; otherwise a new dialog with no message is built that cannot be cancelled.
            if (DialogHolder.loadingDialog == null || (DialogHolder.loadingDialog!!.context as ContextWrapper).baseContext !== this) {
                val builder = LoadingDialog.Builder(this)
                builder.message = null
                DialogHolder.loadingDialog = builder.build().apply { setCancelable(false); setCanceledOnTouchOutside(false) }
            }
            DialogHolder.loadingDialog!!.show()
        }
    }

    override fun hideLoadingView() {
        if (!isDestroyed) {
            if (DialogHolder.loadingDialog != null) {
                if (DialogHolder.loadingDialog!!.isShowing) {
                    DialogHolder.loadingDialog!!.dismiss()
                }
                // Cleared so the next show builds a dialog bound to the current
                // activity.
                DialogHolder.loadingDialog = null
            }
        } else {
            // A destroyed activity only drops the shared reference and does not call dismiss.
            DialogHolder.loadingDialog = null
        }
    }

    override fun onLoadComplete() {
    }

    /** The share was recorded; the poster goes to WeChat in the scene the tapped button chose. */
    override fun onShareRecordUpdated() {
        // The bitmap is captured from shareView at this moment, and the title URL is null when the
        // response has no title.
        shareBean?.let {
            ShareDialogHelper.shareToWechat(
                this,
                it,
                wechatScene,
                it.title?.url,
                (binding as PosterShareLayoutBinding).shareView.bitmap
            )
        }
    }

    /**
     * 把分享视图保存为图片文件
     */
    fun saveShareImage(): File? {
        val bitmap = (binding as PosterShareLayoutBinding).shareView.bitmap
        if (fileName == null) {
            fileName = "share_${System.currentTimeMillis()}.png"
        }
        // A null bitmap skips the write and returns null; otherwise the result of saveBitmap is
        // returned as it is.
        return bitmap?.let { BitmapFileUtils.saveBitmap(it, fileName!!) }
    }

    /**
     * 保存图片成功
     */
    fun showSaveSuccess() {
        val message = resources.getString(R.string.share_save_success)
        ToastUtils.showToastOnMainThread(this, message)
        // saveToAlbum reads imageFile on the pool thread after the toast has already been shown.
        ThreadPoolManager.getInstance().execute { BitmapFileUtils.saveToAlbum(imageFile) }
    }

    /**
     * 海报背景图
     */
    private var posterBackgrounds = mutableListOf(
        R.drawable.share_poster_bg1,
        R.drawable.share_poster_bg2,
        R.drawable.share_poster_bg3
    )

}

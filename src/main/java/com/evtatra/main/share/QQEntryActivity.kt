/*
 * Shares a title, description, picture URL and page URL to QQ or Qzone through the Tencent SDK,
 * with the activity acting as its own IUiListener. startShareToQQ packs the fields into extras,
 * and onCreate reads them back. If QQ is not installed, onCreate shows a toast and closes;
 * otherwise it starts exactly one share. The SDK result returns through onActivityResult, which
 * hands it to Tencent so that one listener callback runs, and every callback closes the activity.
 */
package com.evtatra.main.share

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.evtatra.main.R
import app.log.ToastUtils

class QQEntryActivity : Activity(), IUiListener {

    /**
     * These extra keys must match the ones read in onCreate; shareType 3 selects a QQ share, and
     * any other value selects a Qzone share.
     */
    companion object { fun startShareToQQ(context: android.content.Context, title: String, description: String, picUrl: String, pageUrl: String, shareType: Int) = context.startActivity(Intent(context, QQEntryActivity::class.java).putExtra("share_title", title).putExtra("share_description", description).putExtra("share_picUrl", picUrl).putExtra("share_pageUrl", pageUrl).putExtra("share_shareType", shareType)) }

    private lateinit var title: String
    private lateinit var description: String
    private lateinit var picUrl: String
    private lateinit var pageUrl: String
    private lateinit var mTencent: Tencent
    private var shareType: Int = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this, "com.evtatra.space.fileprovider")
        val intent = intent ?: return
        // The string templates turn a missing extra into the text "null" rather than a Kotlin
        // null, so every lateinit field is set past this point.
        title = "${intent.getStringExtra("share_title")}"
        description = "${intent.getStringExtra("share_description")}"
        picUrl = "${intent.getStringExtra("share_picUrl")}"
        pageUrl = "${intent.getStringExtra("share_pageUrl")}"
        shareType = intent.getIntExtra("share_shareType", 3)

        if (!mTencent.isQQInstalled(this)) {
            val message = resources.getString(R.string.share_uninstall_qq)
            ToastUtils.showToastOnMainThread(this, message)
            finish()
            return
        }

        val params = Bundle()
        // Both branches send req_type 1, title, targetUrl and summary. QQ takes the picture as a
        // single imageUrl string, while Qzone takes it as a one-element list.
        if (shareType == 3) {
            // 描述：分享类型
            params.putInt("req_type", 1)
            // 描述：分享的标题
            params.putString("title", title)
            // 描述：点击后进入的页面
            params.putString("targetUrl", pageUrl)
            // 描述：所分享内容的描述
            params.putString("summary", description)
            // 描述：网络缩略图的链接
            params.putString("imageUrl", picUrl)
            mTencent.shareToQQ(this, params, this)
        } else {
            // 描述：图片链接列表
            val imageUrls = arrayListOf<String>().also {
                it.add(picUrl)
            }
            // 描述：分享类型
            params.putInt("req_type", 1)
            // 描述：分享的标题
            params.putString("title", title)
            // 描述：点击后进入的页面
            params.putString("targetUrl", pageUrl)
            // 描述：所分享内容的描述
            params.putString("summary", description)
            // 网络缩略图的链接
            params.putStringArrayList("imageUrl", imageUrls)
            mTencent.shareToQzone(this, params, this)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only these two request codes are forwarded; Tencent.onActivityResultData then calls
        // onComplete, onError or onCancel on this listener.
        if (requestCode == 10103 || requestCode == 10104) {
            Tencent.onActivityResultData(requestCode, resultCode, data, this)
        }
    }

    override fun onComplete(value: Any?) {
        val message = resources.getString(R.string.share_success)
        ToastUtils.showToastOnMainThread(this, message)
        finish()
    }

    override fun onError(error: UiError?) {
        val message = resources.getString(R.string.share_failed)
        ToastUtils.showToastOnMainThread(this, message)
        finish()
    }

    /**
     * A warning closes the activity without a toast, unlike the other three callbacks.
     */
    override fun onWarning(code: Int) = finish()

    override fun onCancel() {
        val message = resources.getString(R.string.share_cancel)
        ToastUtils.showToastOnMainThread(this, message)
        finish()
    }
}

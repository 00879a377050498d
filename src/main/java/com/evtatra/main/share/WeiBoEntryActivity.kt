/*
 * Runs one Weibo share per launch. onCreate reads the title, picture URL and page URL extras,
 * builds the post texts and, if the Weibo app is installed, loads the picture at 500×500 into a
 * WeiboImageTarget. onNewIntent and onActivityResult hand the returned intent to doResultIntent,
 * and each of the three result callbacks shows a toast and finishes the activity.
 */
package com.evtatra.main.share

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.share.WeiboImageTarget
import com.bumptech.glide.Glide
import com.sina.weibo.sdk.common.UiError
import com.sina.weibo.sdk.openapi.IWBAPI
import com.sina.weibo.sdk.openapi.WBAPIFactory
import com.sina.weibo.sdk.share.WbShareCallback
import com.evtatra.main.R

class WeiBoEntryActivity : Activity(), WbShareCallback {
    companion object

    private var wbApi: IWBAPI? = null

    private lateinit var title: String
    private lateinit var picUrl: String
    lateinit var pageUrl: String

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wbApi = WBAPIFactory.createWBAPI(this)
        // With no intent, the lateinit fields stay unset and the activity neither shares nor
        // finishes.
        if (intent == null) return
        // toString turns a missing extra into the text "null" instead of throwing, so all three
        // lateinit fields get set.
        title = intent.getStringExtra("share_title").toString()
        picUrl = intent.getStringExtra("share_picUrl").toString()
        pageUrl = intent.getStringExtra("share_pageUrl").toString()
        val text =
            "今日分享碎片：" + title
        // Uses the same prefix, with pageUrl appended directly after title and no separator
        // between them.
        val message =
            String.format("今日分享碎片：%s%s", title, pageUrl)
        if (wbApi!!.isWBAppInstalled) {
            Glide.with(this).asBitmap().load(picUrl)
                .override(500, 500)
                .into(
                    WeiboImageTarget(text, message, this)
                )
        } else {
            app.log.ToastUtils.showToastOnMainThread(
                this,
                resources.getString(R.string.share_uninstall_weibo)
            )
            finish()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (null != wbApi) {
            wbApi!!.doResultIntent(intent, this)
        } else {
            // Without an API instance no result can be handled, so the activity just closes.
            finish()
        }
    }

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Non-OK results are ignored without finishing, so the activity closes only once a
        // callback runs.
        if (resultCode == RESULT_OK && wbApi != null) {
            wbApi!!.doResultIntent(data, this)
        }
    }

    public override fun onComplete() {
        app.log.ToastUtils.showToastOnMainThread(
            this, resources.getString(R.string.share_success)
        )
        finish()
    }

    public override fun onError(error: UiError?) {
        app.log.ToastUtils.showToastOnMainThread(
            this, resources.getString(R.string.share_failed)
        )
        finish()
    }

    public override fun onCancel() {
        app.log.ToastUtils.showToastOnMainThread(
            this, resources.getString(R.string.share_cancel)
        )
        finish()
    }
}

/*
 * Shows a back button and one text view holding the privacy statements of three third-party SDKs,
 * each group being four messages followed by its policy address shown as a tappable link. onInit
 * builds that text in a single pass through one StyledTextBuilder, and the order of calls matters:
 * each flush closes the segment before it, and whatever is set next belongs to the new one. A tap
 * on a link segment opens CommonWebViewActivity with that same address and the sdk_privacy_title
 * string as its title. The spanned result is read from the builder only after a last flush, then
 * put into contentView with link handling turned on.
 */
package com.evtatra.main.ui.webview

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.viewbinding.ViewBinding
import com.evtatra.main.R
import com.evtatra.main.base.BaseActivity
import com.evtatra.main.databinding.ActivityThirdSdkBinding
import app.util3.StyledTextBuilder
import handlers.BackClickListener
import spans.SpanClickListener

/**
 * The base class is typed with plain ViewBinding, so every use of binding below is cast to
 * ActivityThirdSdkBinding; getViewBinding must keep returning that type or those casts fail.
 */
class ThirdSDKActivity : BaseActivity<ViewBinding>() {
    override fun getViewBinding(): ViewBinding = ActivityThirdSdkBinding.inflate(layoutInflater)

    override fun onInit() {
        (binding as ActivityThirdSdkBinding).backBtn.setOnClickListener(BackClickListener(this, 0))
        (binding as ActivityThirdSdkBinding).contentView.apply {
            // Each flush call begins a new segment, and the text, color and click span
            // set after it belong to that segment alone.
            val builder = StyledTextBuilder()
            // Opening segment; item0 is reused for every segment and only holds each string until
            // the text assignment that follows the next flush.
            var item0 = this@ThirdSDKActivity.resources.getString(R.string.sdk_privacy_message)
            // Each string is read into item0 first and flushed second, so the text assignment
            // after it always lands in a fresh segment.
            builder.flush()
            builder.text = item0

            // First group of four messages, one segment each, so they stay separate pieces of the
            // spanned text in the order read.
            item0 = this@ThirdSDKActivity.resources.getString(R.string.um_sdk_privacy_message1)
            builder.flush()
            builder.text = item0
            item0 = this@ThirdSDKActivity.resources.getString(R.string.um_sdk_privacy_message2)
            builder.flush()
            builder.text = item0
            item0 = this@ThirdSDKActivity.resources.getString(R.string.um_sdk_privacy_message3)
            builder.flush()
            builder.text = item0
            item0 = this@ThirdSDKActivity.resources.getString(R.string.um_sdk_privacy_message4)
            builder.flush()
            builder.text = item0
            // The link segment shows the address itself; the same string is repeated in the click
            // handler below, so both must change together.
            item0 = "https://www.umeng.com/page/policy"
            builder.flush()
            builder.text = item0
            // Color and click span are set only on link segments, so the plain message segments
            // keep the view's default styling.
            builder.foregroundColor = Color.parseColor("#597EF7")
            // The span only lasts until the next flush, so this listener serves only the address
            // segment just set.
            builder.clickSpan = object : SpanClickListener() {
                override fun onClick(view: View) {
                    // Opens the in-app web view on the policy page, with this activity as the
                    // starting context.
                    CommonWebViewActivity.start(
                        this@ThirdSDKActivity,
                        "https://www.umeng.com/page/policy",
                        this@ThirdSDKActivity.resources.getString(R.string.sdk_privacy_title)
                    )
                }
            }

            // Second group, built the same way: four plain messages, then an address segment with
            // its own color and click span.
            item0 = this@ThirdSDKActivity.resources.getString(R.string.wx_sdk_privacy_message1)
            builder.flush()
            builder.text = item0
            item0 = this@ThirdSDKActivity.resources.getString(R.string.wx_sdk_privacy_message2)
            builder.flush()
            builder.text = item0
            item0 = this@ThirdSDKActivity.resources.getString(R.string.wx_sdk_privacy_message3)
            builder.flush()
            builder.text = item0
            item0 = this@ThirdSDKActivity.resources.getString(R.string.wx_sdk_privacy_message4)
            builder.flush()
            builder.text = item0
            // Kept as one string so the shown text and the address opened by the handler below
            // match exactly.
            item0 =
                "https://support.weixin.qq.com/cgi-bin/mmsupportacctnodeweb-bin/pages/ONwPihxKd82RAkIJ"
            builder.flush()
            builder.text = item0
            // Color is set again for each link, because the previous link's color ended with its
            // segment at the earlier flush.
            builder.foregroundColor = Color.parseColor("#597EF7")
            builder.clickSpan = object : SpanClickListener() {
                override fun onClick(view: View) {
                    CommonWebViewActivity.start(
                        this@ThirdSDKActivity,
                        "https://support.weixin.qq.com/cgi-bin/mmsupportacctnodeweb-bin/pages/ONwPihxKd82RAkIJ",
                        this@ThirdSDKActivity.resources.getString(R.string.sdk_privacy_title)
                    )
                }
            }

            // Last group of messages and link; anything added after it must also come before the
            // closing flush below.
            item0 = this@ThirdSDKActivity.resources.getString(R.string.qn_sdk_privacy_message1)
            builder.flush()
            builder.text = item0
            item0 = this@ThirdSDKActivity.resources.getString(R.string.qn_sdk_privacy_message2)
            builder.flush()
            builder.text = item0
            item0 = this@ThirdSDKActivity.resources.getString(R.string.qn_sdk_privacy_message3)
            builder.flush()
            builder.text = item0
            item0 = this@ThirdSDKActivity.resources.getString(R.string.qn_sdk_privacy_message4)
            builder.flush()
            builder.text = item0
            item0 = "https://www.qiniu.com/agreements/privacy-right"
            builder.flush()
            builder.text = item0
            builder.foregroundColor = Color.parseColor("#597EF7")
            builder.clickSpan = object : SpanClickListener() {
                override fun onClick(view: View) {
                    CommonWebViewActivity.start(
                        this@ThirdSDKActivity,
                        "https://www.qiniu.com/agreements/privacy-right",
                        this@ThirdSDKActivity.resources.getString(R.string.sdk_privacy_title)
                    )
                }
            }

            // Closes the last segment before the result is read
            builder.flush()
            // The builder's output holds all segments in build order, with each link's color and
            // span attached.
            text = builder.builder
            // ZERO is a fully transparent color, so tapping a link shows no selection highlight
            // over it.
            highlightColor = ZERO
            // Without this movement method the text view does not pass taps to the click spans,
            // and the links would do nothing.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    companion object {
        /**
         * Used as the transparent highlight color above.
         */
        const val ZERO = 0
    }
}

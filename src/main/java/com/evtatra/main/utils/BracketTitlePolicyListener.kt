/*
 * Clickable span for a bracketed privacy-policy title: a tap strips the 《》 marks, opens
 * CommonWebViewActivity on the privacy-policy URL with that title, and logs the URL.
 */
package com.evtatra.main.utils

import android.app.Activity
import android.view.View
import app.legal.LegalUrls
import app.log.LogUtils
import app.util3.NoUnderlineClickableSpan
import com.evtatra.main.ui.webview.CommonWebViewActivity

/**
 * 方括号标题的隐私政策
 */
class BracketTitlePolicyListener(private val policy: String, private val activity: Activity) : NoUnderlineClickableSpan() {
    override fun onClick(widget: View) {
        // Example: "《隐私政策》" becomes "隐私政策"; replace drops every occurrence, not just the outer
        // pair.
        val policyFormat = if (policy.contains("《")) {
            policy.replace("《", "")
        } else {
            policy
        }.run {
            if (contains("》")) {
                replace("》", "")
            } else {
                this
            }
        }
        CommonWebViewActivity.start(activity, LegalUrls.getPrivacyPolicyUrl(), policyFormat)
        LogUtils.log("url>>>>>>>${LegalUrls.getPrivacyPolicyUrl()}")
    }
}

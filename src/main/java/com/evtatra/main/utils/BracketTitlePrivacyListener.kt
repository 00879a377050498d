/*
 * Clickable span for a bracketed title. A tap removes every 《 and 》, so "《用户协议》" shows as "用户协议",
 * and opens CommonWebViewActivity on the user-agreement URL with that title.
 */
package com.evtatra.main.utils

import android.app.Activity
import android.view.View
import app.legal.LegalUrls
import app.util3.NoUnderlineClickableSpan
import com.evtatra.main.ui.webview.CommonWebViewActivity

/**
 * 方括号标题的隐私协议
 */
class BracketTitlePrivacyListener(
    private val privacy: String,
    private val activity: Activity
) : NoUnderlineClickableSpan() {
    override fun onClick(widget: View) {
        val privacyFormat = if (privacy.contains("《")) {
            privacy.replace("《", "")
        } else {
            privacy
        }.run {
            if (contains("》")) {
                replace("》", "")
            } else {
                this
            }
        }
        CommonWebViewActivity.start(activity, LegalUrls.getUserAgreementUrl(), privacyFormat)
    }
}

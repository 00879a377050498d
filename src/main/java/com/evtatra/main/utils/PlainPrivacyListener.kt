/*
 * Clickable span that, when tapped, opens CommonWebViewActivity on the user-agreement URL, showing
 * the given title unchanged without removing any brackets.
 */
package com.evtatra.main.utils

import android.app.Activity
import android.view.View
import app.legal.LegalUrls
import app.util3.NoUnderlineClickableSpan
import com.evtatra.main.ui.webview.CommonWebViewActivity

/**
 * 普通标题的隐私协议
 */
class PlainPrivacyListener(private val activity: Activity, private val privacy: String) : NoUnderlineClickableSpan() {
    override fun onClick(widget: View) {
        CommonWebViewActivity.start(activity, LegalUrls.getUserAgreementUrl(), privacy)
    }
}

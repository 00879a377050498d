/*
 * Clickable span that, when tapped, opens CommonWebViewActivity on the privacy-policy URL, passing
 * the title exactly as given with no bracket stripping.
 */
package com.evtatra.main.utils

import android.app.Activity
import android.view.View
import app.legal.LegalUrls
import app.util3.NoUnderlineClickableSpan
import com.evtatra.main.ui.webview.CommonWebViewActivity

/**
 * 普通标题的隐私政策
 */
class PlainPolicyListener(private val activity: Activity, private val policy: String) : NoUnderlineClickableSpan() {
    override fun onClick(widget: View) {
        CommonWebViewActivity.start(activity, LegalUrls.getPrivacyPolicyUrl(), policy)
    }
}

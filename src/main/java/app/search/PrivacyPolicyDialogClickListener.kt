/*
 * Clickable text with no underline that opens the privacy policy URL in the in-app web view,
 * titled with the privacy policy string.
 */
package app.search

import android.view.View
import com.evtatra.main.R
import com.evtatra.main.ui.webview.CommonWebViewActivity
import com.evtatra.main.widget.PrivacyDialogFragment
import app.legal.LegalUrls
import app.util3.NoUnderlineClickableSpan

class PrivacyPolicyDialogClickListener(val fragment: PrivacyDialogFragment) : NoUnderlineClickableSpan(){
    override fun onClick(widget: View) {
        // requireContext throws if the dialog fragment is no longer attached when the span is
        // tapped.
        CommonWebViewActivity.start(
                fragment.requireContext(),
                LegalUrls.getPrivacyPolicyUrl(),
                fragment.resources.getString(R.string.privacy_policy_title)
        )
    }
}

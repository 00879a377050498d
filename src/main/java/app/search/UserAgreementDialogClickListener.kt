/*
 * Clickable text with no underline that opens the user agreement URL in the in-app web view,
 * titled with the privacy title string.
 */
package app.search

import android.view.View
import com.evtatra.main.R
import com.evtatra.main.ui.webview.CommonWebViewActivity
import com.evtatra.main.widget.PrivacyDialogFragment
import app.legal.LegalUrls
import app.util3.NoUnderlineClickableSpan

class UserAgreementDialogClickListener(val fragment: PrivacyDialogFragment) : NoUnderlineClickableSpan() {
    override fun onClick(widget: View) {
        // requireContext throws if the dialog fragment has been detached.
        CommonWebViewActivity.start(fragment.requireContext(), LegalUrls.getUserAgreementUrl(),
                fragment.resources.getString(R.string.privacy_title))
    }
}

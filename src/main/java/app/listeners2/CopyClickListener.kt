/*
 * Reads the text currently shown in the binding's wechatIdView and passes it to the activity's
 * copyToClipboard with the given ClipboardManager. It then toasts the replicated string on the
 * main thread. The binding is cast to ActivityAboutUsBinding, so the activity must be showing that
 * layout.
 */
package app.listeners2

import android.content.ClipboardManager
import android.view.View
import com.evtatra.main.R
import com.evtatra.main.databinding.ActivityAboutUsBinding
import com.evtatra.main.ui.mine.AboutUsActivity
import app.log.ToastUtils

/**
 * Copies the WeChat id shown on the about screen and says so; [action] is the caller's action
 * number.
 */
class CopyClickListener(
    private val activity: AboutUsActivity,
    private val clipboardManager: ClipboardManager,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val binding = activity.getBinding() as ActivityAboutUsBinding
        activity.copyToClipboard(clipboardManager, binding.wechatIdView.text.toString())
        ToastUtils.showToastOnMainThread(activity, activity.resources.getString(R.string.replicated))
    }
}

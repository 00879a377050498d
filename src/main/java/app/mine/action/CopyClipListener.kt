/*
 * Dialog button listener for the about screen: any button press copies the text from
 * buildAboutInfo to the clipboard through the activity, then shows the replicated toast.
 */
package app.mine.action

import android.content.ClipboardManager
import android.content.DialogInterface
import app.log.ToastUtils
import com.evtatra.main.R
import com.evtatra.main.ui.mine.AboutUsActivity

class CopyClipListener(val activity: AboutUsActivity, val clipboard: ClipboardManager) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.copyToClipboard(clipboard, activity.buildAboutInfo())
        ToastUtils.showToastOnMainThread(activity,activity.resources.getString(R.string.replicated))
    }
}

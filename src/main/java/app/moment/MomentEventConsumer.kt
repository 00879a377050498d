/*
 * Handles an Rx event for MomentActivity, choosing the action from the eventType fixed at
 * construction rather than from the emitted value. Type 0 focuses the first text field and forces
 * the soft keyboard open, and type 1 toggles the activity's edit mode. Any other type reads the
 * value as a permission result: a granted one opens the Matisse picker for up to nine items of any
 * media type, with size filters, a counter, preview and the Dracula theme, and then pauses music
 * playback; a denied one shows a toast.
 */
package app.moment

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.log.ToastUtils
import com.evtatra.main.R
import com.evtatra.main.databinding.ActivityMomentBinding
import com.evtatra.main.ui.moment.MomentActivity
import com.evtatra.main.utils.music.MusicManager
import io.reactivex.functions.Consumer
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.SelectionCreator
import com.zhihu.matisse.internal.entity.SelectionSpec

class MomentEventConsumer(private val activity: MomentActivity, private val eventType: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (eventType) {
            0 -> {
                val editText = (activity.binding as ActivityMomentBinding).firstEditText
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Making the field focusable in both modes first allows requestFocus to take
                // effect on a field that was not focusable.
                editText.isFocusable = true
                editText.isFocusableInTouchMode = true
                editText.requestFocus()
                imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
            }
            1 -> {
                activity.toggleEditMode()
            }
            else -> {
                // The value is cast without a check, so a non-Boolean value for these event types
                // throws ClassCastException.
                if (value as Boolean) {
                    val creator = SelectionCreator(Matisse(activity), MimeType.ofAll(), true)
                    creator.maxSelectable(9)
                    creator.addFilter(MaxSizeFilterKt())
                    creator.addFilter(VideoSizeFilter())
                    val spec = SelectionSpec.getInstance()
                    spec.countable = true
                    spec.showPreview = true
                    spec.themeId = R.style.Matisse_Dracula
                    creator.forResult(activity.requestCodeSelect)
                    MusicManager.getInstance().pause()
                } else {
                    ToastUtils.showToastOnMainThread(activity, activity.getString(R.string.enable_permission_toast))
                }
            }
        }
    }
}

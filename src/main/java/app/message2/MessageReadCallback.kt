/*
 * On success, hides the message tab layout's red dot, toasts a confirmation, posts an EmptyMarker
 * on the EventBus and clears the activity's hasUnread flag.
 */
package app.message2

import org.greenrobot.eventbus.EventBus
import app.http.ResultListener
import app.log.ToastUtils
import app.model.EmptyMarker
import com.evtatra.main.R
import com.evtatra.main.databinding.ActivityMessageBinding
import com.evtatra.main.message.MessageActivity

class MessageReadCallback(private val activity: MessageActivity) : ResultListener<String> {

    /**
     * Failures are ignored, so the red dot and unread flag keep their state.
     */
    override fun failed(message: String?) {}
    override fun succeed(obj: String?) {
        (activity.binding as ActivityMessageBinding).tabLayout.setRedDotVisible(false)
        ToastUtils.showToastOnMainThread(
            activity, activity.resources.getString(R.string.message_marked_toast)
        )
        EventBus.getDefault().post(EmptyMarker())
        activity.hasUnread = false
    }
}

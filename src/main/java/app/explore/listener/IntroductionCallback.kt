package app.explore.listener

import app.http.ResultListener
import app.log.ToastUtils
import com.evtatra.main.explore.activity.IntroductionDialogFragment

/**
 * Result of the introduction status update; only a failure is shown.
 */
class IntroductionCallback(private val fragment: IntroductionDialogFragment) : ResultListener<String> {
    override fun succeed(data: String?) {
        // A payload, or none, needs nothing more.
    }

    override fun failed(errorStr: String?) {
        // Skips the toast if the fragment is no longer attached to an activity, or if there is no
        // message.
        fragment.activity?.let {
            if (errorStr != null)
                ToastUtils.showToastOnMainThread(it, errorStr)
        }
    }

}

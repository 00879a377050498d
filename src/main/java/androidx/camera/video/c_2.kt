/*
 * Runs one deferred action on a single stored param, with type choosing which action and what the
 * param is cast to. Type 3 does nothing.
 */
package androidx.camera.video

import androidx.core.widget.ContentLoadingProgressBar
import androidx.media3.exoplayer.dash.DashMediaSource
import app.ui.LoadMoreHelper
import app.cast.media.KeywordSanitizer
import com.evtatra.main.base.BaseApplication
import com.evtatra.main.media.business.MyTimeBar
import java.io.IOException
import org.alee.component.skin.util.task.TaskQueue

class c_2(val param: Any?, val type: Int) : Runnable {

    override fun run() {
        when (type) {
            // Type 0 lets the recorder service a pending recording.
            0 -> (param as Recorder).tryServicePendingRecording()
            1 -> ContentLoadingProgressBar.d(param as ContentLoadingProgressBar)
            2 -> DashMediaSource.a(param as DashMediaSource)
            3 -> (param as LoadMoreHelper).apply {
            }
            4 -> (param as BaseApplication).apply {
                try {
                    // The external files dir is null while shared storage is unavailable; init is skipped then.
                    getExternalFilesDir(null)?.let { KeywordSanitizer.init(BaseApplication.instance, it.absolutePath) }
                } catch (e: IOException) {
                    // An IOException from the sanitizer init is only printed and not rethrown, so
                    // startup carries on without it.
                    e.printStackTrace()
                }
            }
            5 -> (param as MyTimeBar).apply {
                // The false argument is passed straight to the time bar's update.
                update(false)
            }
            else -> TaskQueue.a(param as TaskQueue)
        }
    }
}

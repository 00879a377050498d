package widget.tag

import com.evtatra.main.widget.flowlayout.ToyFlowLayout
import java.util.TimerTask

/**
 * Runs on the Timer thread, so view work has to be posted to the UI thread.
 */
class TagDelayTask(val flowLayout: ToyFlowLayout) : TimerTask() {

    override fun run() {
        with(flowLayout) {
            // Continue on the UI thread once the long-press delay has elapsed
            post {
                pendingSetup = true
                // The timer is single-use, so it is cancelled and cleared after firing.
                timer?.cancel()
                timer = null
                tagItemClickListener?.onDeleteModeChanged(true)
            }
        }
    }

    companion object {
        const val STATE_DEFAULT = 0
    }
}

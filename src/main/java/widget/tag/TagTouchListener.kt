/*
 * Detects long presses on a ToyFlowLayout by touch. A down event either leaves delete mode or
 * starts a 500 ms Timer running TagDelayTask, and any later event other than a move cancels that
 * timer. pendingSetup is reset on each down, and TagDelayTask sets it, so the ending branch can
 * tell whether the delayed task already fired.
 */
package widget.tag

import android.view.MotionEvent
import android.view.View
import com.evtatra.main.widget.flowlayout.ToyFlowLayout
import java.util.Timer

class TagTouchListener(val flowLayout: ToyFlowLayout) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        with(flowLayout) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    pendingSetup = false
                    // A down event while in delete mode only exits it, hiding the delete icons and
                    // re-enabling adding; no timer is started.
                    if (deleteMode) {
                        if (deleteMode) {
                            deleteMode = false
                            canAdd = true
                            flowLayoutAdapter!!.showDelete(false)
                        }
                    } else {
                        // The Timer runs TagDelayTask on its own thread after 500 ms, and the task
                        // posts its work back to the layout's UI thread.
                        timer = Timer()
                        timer!!.schedule(
                            TagDelayTask(flowLayout),
                            500L
                        )
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                }

                else -> {
                    timer?.cancel()
                    timer = null
                    // If the task has not fired, pendingSetup is still false and listeners hear
                    // onDeleteModeChanged(false), as for a 200 ms tap; if it has fired, they hear
                    // nothing here.
                    if (!pendingSetup) {
                        pendingSetup = false
                        tagItemClickListener?.onDeleteModeChanged(false)
                    }
                }
            }
        }
        // Returning false leaves every event to the view's own handling, so its click and
        // long-click listeners still run.
        return false
    }
}

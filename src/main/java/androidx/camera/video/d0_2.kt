/*
 * Runs one of several UI or capture actions on a stored param, with type choosing both the cast
 * and the action. Types 1 and 4 forward to a lambda or a static activity helper.
 */
package androidx.camera.video

import android.view.View
import com.evtatra.main.base.BaseBarActivity
import com.evtatra.main.databinding.NewActivityExploreDetailsBinding
import com.evtatra.main.explore.activity.NewExploreDetailsActivity
import com.evtatra.main.media.business.MyPlayerControlView
import worker.Worker

class d0_2(val param: Any?, val type: Int) : Runnable {

    override fun run() {
        when (type) {
            0 -> VideoCaptureLegacy.b(param as VideoCaptureLegacy)
            1 -> (param as () -> Unit).invoke()
            2 -> (param as Worker).apply {
                throw NullPointerException()
            }
            3 -> BaseBarActivity.showMusicPauseAction(param as BaseBarActivity)
            4 -> NewExploreDetailsActivity.exitEventByOrientation(param as NewExploreDetailsActivity)
            5 -> (param as NewExploreDetailsActivity.DetailsCallback).apply {
                // the outer activity of the inner class
                val exploreDetailsActivity = `this$0`
                // The callback reaches the view binding through its enclosing activity, and the
                // cast fails if that binding is of another type.
                val nownBooinding = exploreDetailsActivity.binding as NewActivityExploreDetailsBinding
                   nownBooinding.run{
                    // Type 5 hides only the bottom divider and changes no other views.
                    bottomDividerView.visibility = View.GONE
                   }
            }
            else -> (param as MyPlayerControlView).apply {
                 // Any type without its own case is treated as a player control view.
                 refresh()
            }
        }
    }
}

/*
 * Touch listener bound to one guide page's position. It compares that position with the adapter's
 * item count at every touch, so only the last page consumes touches.
 */
package listener

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import com.evtatra.space.GuideAdapter

/**
 * A tap on the last guide page closes the guide, as the tap on the new guide screen does; touches
 * on other pages are left to the pager so it can swipe.
 */
class GuideTouchListener(private val position: Int, private val adapter: GuideAdapter) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (position != adapter.itemCount - 1) {
            return false
        }
        // Down and move events are consumed with no action; the guide closes only on lift, after
        // performClick lets accessibility services see the click.
        if (event.action == MotionEvent.ACTION_UP) {
            v.performClick()
            (v.context as? Activity)?.finish()
        }
        return true
    }
}

/*
 * Removes an image view's entry from the transition map when the view detaches, then unregisters
 * itself.
 */
package app.imageviewer

import android.view.View
import android.widget.ImageView

class DetachCleanupListener(val view: ImageView) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
    }

    override fun onViewDetachedFromWindow(v: View) {
        TransitionTracker.transition.remove(view)
        view.removeOnAttachStateChangeListener(this)
    }
}

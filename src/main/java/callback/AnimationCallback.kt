/*
 * Only the per-item scale function must be implemented; start, end and onEnd have empty defaults.
 */
package callback

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Drives the list switch animation of the media lists: the scale of each item, and the start and
 * end of the animation.
 */
interface AnimationCallback {
    fun animationCallback(recyclerView: RecyclerView, item: View?, position: Int): Float
    fun start() {}
    fun end() {}
    fun onEnd() {}
}

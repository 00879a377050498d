package app.imageviewer

import android.widget.ImageView
import java.util.HashMap
import com.github.iielse.imageviewer.core.Transformer

class TransitionTracker : Transformer {
    companion object {
        // 视图与其 key 的对应关系，用于转场时按 key 查找视图
        val transition = HashMap<ImageView, Long>()

        /**
         * Maps the view to its key for the viewer's opening transition; the entry is dropped when
         * the view leaves its window.
         */
        fun recordTimeForView(id: Long, view: ImageView) {
            transition[view] = id
            view.addOnAttachStateChangeListener(DetachCleanupListener(view))
        }
    }

    /**
     * Linear scan for the first view mapped to the id; if several views share an id, HashMap order
     * decides which one is returned.
     */
    override fun getView(id: Long): ImageView? {
        transition.keys.forEach {
            val value = transition[it]
            if (value != null && value == id) {
                return it
            }
        }
        return null
    }
}

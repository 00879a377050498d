package app.imageviewer

import android.widget.ImageView
import java.util.HashMap
import n1.m_2

class TransitionTracker : m_2 {
    companion object {
        // 视图与其 key 的对应关系，用于转场时按 key 查找视图
        val transition = HashMap<ImageView, Long>()
    }

    /**
     * Linear scan for the first view mapped to the id; if several views share an id, HashMap order
     * decides which one is returned.
     */
    override fun a(id: Long): ImageView? {
        transition.keys.forEach {
            val value = transition[it]
            if (value != null && value == id) {
                return it
            }
        }
        return null
    }
}

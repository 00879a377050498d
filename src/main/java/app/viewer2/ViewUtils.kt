/*
 * Helpers that search a view tree by tag, find the Activity behind a Context, and post work to a
 * view's queue.
 */
package app.viewer2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup

object ViewUtils {

    fun findViewByTag(root: ViewGroup, key: Int, value: Any): View? {
        val c = root.childCount
        if (c > 0) {
            var i = 0
            do {
                val child = root.getChildAt(i)
                // The search is depth-first, parent before children: each child's tag is compared
                // with equals, then its subtree is searched before the next sibling.
                if (child.getTag(key) == value) return child
                if (child is ViewGroup) {
                    val v = findViewByTag(child, key, value)
                    if (v !== null) return v
                }
            } while (++i < c)
        }
        return null
    }

    fun getActivity(context: Context?): Activity? {
        // Unwraps ContextWrapper layers through baseContext until an Activity appears; a
        // non-wrapper Context without one yields null.
        return when (context) {
            null -> null
            is Activity -> context
            is ContextWrapper -> getActivity(context.baseContext)
            else -> null
        }
    }

    /** Runs action on the view's message queue, after its pending layout. */
    fun post(view: View, action: () -> Unit) {
        view.post(action)
    }
}

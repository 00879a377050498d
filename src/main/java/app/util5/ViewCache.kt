/*
 * Finds the lifecycle owner a view belongs to. It unwraps the context to a FragmentActivity and
 * indexes every fragment view into the shared map. It then walks up the view's parents until one
 * maps to a fragment. The map is cleared before and after each lookup, so it holds no views
 * between calls.
 */
@file:JvmName("ViewCache")

package app.util5

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

@JvmField
val fragmentViewMap = ArrayMap<View, Fragment>()

fun collectFragmentViews(
    fragments: Collection<Fragment>?,
    out: MutableMap<View, Fragment>
) {
    if (fragments == null) return

    for (fragment in fragments) {
        val view = fragment.view
        // Fragments without a view are skipped along with their child fragments.
        if (view != null) {
            out[view] = fragment
            collectFragmentViews(fragment.childFragmentManager.fragments, out)
        }
    }
}

fun findActivity(context: Context?): Activity? {
    if (context == null) return null
    if (context is Activity) return context

    val wrapped = context as? ContextWrapper
    if (wrapped != null) {
        // Unwraps nested ContextWrappers until it reaches an Activity or a context that is not a
        // wrapper.
        return findActivity(wrapped.baseContext)
    }
    return null
}

fun View.findLifecycleOwner(): LifecycleOwner? {
    val activity = findActivity(context) as? FragmentActivity ?: return null

    var owner: LifecycleOwner = activity
    var current: View? = this
    var targetFragment: Fragment? = null

    fragmentViewMap.clear()
    collectFragmentViews(activity.supportFragmentManager.fragments, fragmentViewMap)

    val contentView = activity.findViewById<View?>(android.R.id.content)

    // The content view itself is never looked up: the walk ends there, or at a parent that is not
    // a View.
    while (current != null && current != contentView) {
        targetFragment = fragmentViewMap[current]
        if (targetFragment != null) {
            break
        }
        val parent = current.parent
        current = if (parent is View) parent else null
    }

    fragmentViewMap.clear()

    if (targetFragment != null) {
        // Without a matching fragment, the activity remains the owner.
        owner = targetFragment.viewLifecycleOwner ?: owner
    }

    return owner
}

//点击防抖动方法
fun View.setDebounceClickListener(callback: (View) -> Unit) {
    // Makes the view clickable and focusable so it receives clicks, then wraps the callback in a
    // 500 ms debounce.
    if (!this.isClickable) this.isClickable = true
    if (!this.isFocusable) this.isFocusable = true
    this.setOnClickListener(DebounceClickListener(500L) {
        callback.invoke(it)
    })
}

fun ViewGroup.inflateView(resId: Int): View {
    // Passing the parent with attachToRoot false gives the view layout params from this group
    // without adding it.
    return LayoutInflater.from(context).inflate(resId, this, false)
}

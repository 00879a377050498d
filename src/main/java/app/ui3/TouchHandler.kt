/*
 * Routes one View.OnTouchListener to four screen behaviours, choosing the branch by kind and
 * casting target to that screen's type. Kind 0 and any kind other than 1 or 2 hide the soft
 * keyboard and let the touch pass on. Kind 1 sets the dialog fragment's intercepting flag and
 * consumes the event. Kind 2 turns off ellipsizing in the search field and gives it a plain key
 * listener.
 */
package app.ui3

import android.content.Context
import android.text.method.TextKeyListener
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

import com.evtatra.main.base.BaseBarActivity
import com.evtatra.main.databinding.ActivitySearchBinding
import com.evtatra.main.explore.activity.IntroductionDialogFragment
import com.evtatra.main.search.SearchActivity
import com.evtatra.main.ui.moment.MomentActivity

// Shared touch listener; kind selects which screen's behaviour applies to target.
class TouchHandler(@JvmField val target: Any, @JvmField val kind: Int) : View.OnTouchListener {
    /**
     * Only kind 1 returns true; false leaves the event to the view's own handling. A target whose
     * type does not match its kind fails with a ClassCastException at the cast.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean = when (kind) {
        0 -> {
            // Hides the keyboard without consuming the touch, as BaseBarActivity.setupUI does.
            val activity = target as BaseBarActivity
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (activity.currentFocus != null) {
                imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
            } else {
                imm.hideSoftInputFromWindow(activity.findViewById<FrameLayout>(android.R.id.content)!!.windowToken, 0)
            }
            false
        }

        1 -> {
            val activity = target as IntroductionDialogFragment
            activity.intercepting = true
            // Returning true marks the touch as consumed, so the view's own onTouchEvent is not
            // called for it.
            true
        }

        2 -> {
            val activity = target as SearchActivity
            SearchActivity.defaultFlag
            (activity.binding as ActivitySearchBinding).search.setEllipsize(null)
            (activity.binding as ActivitySearchBinding).search.keyListener =
                TextKeyListener(TextKeyListener.Capitalize.NONE, false)
            false
        }

        else -> {
            // Every kind other than 0, 1 and 2 lands here, negative values included.
            val activity = target as MomentActivity
            MomentActivity.run {
                // Hide the soft keyboard from the focused view, or from the content root if nothing has focus.
                val imManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (activity.currentFocus != null) {
                    imManager.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
                } else {
                    imManager.hideSoftInputFromWindow(activity.findViewById<FrameLayout>(android.R.id.content)!!.getWindowToken(), 0)
                }
            }
            false
        }
    }
}

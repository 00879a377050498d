/*
 * One listener class serves the edit screen, and type picks the action. Type 0 works the tag
 * input: non-blank text becomes a tag, while blank text closes the keyboard and hides, clears and
 * unfocuses the input. Every other type posts saveArticle(false, "") to run after the view's
 * current work.
 */
package app.explore.listener

import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import com.evtatra.main.databinding.ActivityExploreEditBinding
import com.evtatra.main.explore.activity.ExploreEditActivity

/**
 * Click listener for ExploreEditActivity; [type] selects the action.
 */
class ExploreEditClickListener2(
    val activity: ExploreEditActivity,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (this.type) {
            0 -> {
                val bnd = activity.binding as ActivityExploreEditBinding
                // Because of trim(), input of only spaces counts as empty and takes the dismiss
                // path, for example "   " hides the input rather than adding a tag.
                if (!TextUtils.isEmpty(bnd.g.getInputString().trim())) {
                    activity.addTag()
                } else {
                    val inputMgr =
                        activity.getSystemService("input_method") as InputMethodManager
                    // The keyboard is closed through the focused view's window token. When nothing
                    // has focus, the content frame's token is used instead.
                    if (activity.currentFocus != null) {
                        inputMgr.hideSoftInputFromWindow(
                            activity.currentFocus!!.windowToken, 0
                        )
                    } else {
                        inputMgr.hideSoftInputFromWindow(
                            (activity.findViewById<FrameLayout>(android.R.id.content))!!.windowToken,
                            0
                        )
                    }
                    bnd.g.visibility = View.GONE
                    bnd.g.getEditText().setText("")
                    bnd.g.getEditText().clearFocus()
                }
            }
            else -> {
                val bnd = activity.binding as ActivityExploreEditBinding
                bnd.o.post { activity.saveArticle(false, "") }
            }
        }
    }
}

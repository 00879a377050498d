/*
 * Finishes the given activity on any click; the clicked view and kind play no part.
 */
package handlers

import android.app.Activity
import android.view.View

/**
 * Closes [activity] without saving anything; [kind] is the caller's action number.
 */
class BackClickListener(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}

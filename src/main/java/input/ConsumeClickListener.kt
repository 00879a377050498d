/*
 * One shared, stateless instance; setting it as a view's click listener also makes that view
 * clickable.
 */
package input

import android.view.View

/**
 * Takes a click and does nothing with it, so it does not reach the views underneath.
 */
object ConsumeClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}

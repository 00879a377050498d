/*
 * Holds one shared, stateless click listener, exposed to Java as a static field. The private
 * constructor prevents any other instances.
 */
package listeners

import android.view.View

/**
 * Click listeners that need nothing from their screen.
 */
class InteractSwitcher private constructor() : View.OnClickListener {

    /**
     * Swallows the tap, so a tap on the links panel does not reach the graph behind it.
     */
    override fun onClick(v: View?) {
    }

    companion object {
        @JvmField
        val LINKS_CLICK = InteractSwitcher()
    }
}

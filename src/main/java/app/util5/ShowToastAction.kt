/*
 * Callable that shows its message as a short toast; AppContext.app must be non-null or the !!
 * throws.
 */
package app.util5

import android.widget.Toast

class ShowToastAction(private val message: String) : () -> Unit {
    override fun invoke() {
        Toast.makeText(AppContext.app!!, message, Toast.LENGTH_SHORT).show()
    }
}

/*
 * Runs the wrapped function as a Runnable; every kind value takes the same path.
 */
package app.viewer2

internal class BlockRunnable(
    private val function: () -> Unit,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> function()
            else -> function()
        }
    }

}

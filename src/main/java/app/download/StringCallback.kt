/*
 * Single-method callback that hands a String result back to its caller.
 */
package app.download

interface StringCallback {
    fun onResult(s: String)
}

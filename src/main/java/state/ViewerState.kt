/*
 * Process-wide mutable flag, exposed to Java as a static field, that starts as true.
 */
package state

/**
 * A switch that a screen turns off before it opens the full-screen image viewer (TraceMomentActivity
 * does); nothing in the app reads it back yet.
 */
object ViewerState {
    @JvmField
    var enabled = true
}

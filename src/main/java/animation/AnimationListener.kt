/*
 * Abstract, so each subclass must supply both callbacks.
 */
package animation

/**
 * Start and end of the media list switch animation.
 */
abstract class AnimationListener {
    abstract fun start()
    abstract fun onAnimationEnd()
}

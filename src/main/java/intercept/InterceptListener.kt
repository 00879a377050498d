/*
 * Implementers decide from the touch event type and the vertical velocity; true takes the touch.
 */
package intercept

/**
 * Asked by the sliding detail layout whether a touch should be intercepted.
 */
interface InterceptListener {
    fun checkIfIntercept(touchEventType: Int, velocityY: Float): Boolean
}

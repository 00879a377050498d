/*
 * Single-method yes-or-no query made before a drag is claimed; it holds no state.
 */
package explore.guide

/**
 * Asked by a sliding layout before it takes over a drag: true lets the layout slide, false leaves
 * the touch to the content (a list that has scrolled away from its top).
 */
interface InterceptChecker {
    fun canIntercept(): Boolean
}

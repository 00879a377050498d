/*
 * The two entry points send the same empty flag to both handlers, so an implementer that overrides
 * only one handler still gets every change.
 */
package input

/**
 * Told whether the trimmed text of a ToyEditText is empty after each change. The edit texts call
 * [onEmptyStateChanged] or [onInputStateChanged]; listeners take it in [onFocusChanged] or
 * [onInputChanged].
 */
interface InputStateListener {
    fun onFocusChanged(isEmpty: Boolean) {}
    fun onInputChanged(isEmpty: Boolean) {}
    /**
     * The focus handler runs before the input handler.
     */
    fun onEmptyStateChanged(isEmpty: Boolean) {
        onFocusChanged(isEmpty)
        onInputChanged(isEmpty)
    }
    fun onInputStateChanged(isEmpty: Boolean) = onEmptyStateChanged(isEmpty)
}

/*
 * Process-wide singleton list of refresh callbacks. Tabs add themselves, and any caller triggers
 * all of them through notifyRefresh.
 */
package registry

/**
 * Holds the callbacks of shape tabs that refetch their node when a 3D shape changes elsewhere.
 * Listeners are kept until the process ends; a tab that rebinds adds itself again.
 */
class ShapeRefreshRegistry private constructor() {

    private val listeners = mutableListOf<() -> Unit>()

    fun addListener(listener: () -> Unit) {
        // Duplicates are kept, so a callback added twice runs twice.
        listeners.add(listener)
    }

    /** Runs every registered callback, in the order they were added. */
    fun notifyRefresh() {
        // Iterates over a copy, so a callback that registers another one during the run does not
        // change this pass.
        listeners.toList().forEach { it() }
    }

    companion object {
        private val instance = ShapeRefreshRegistry()

        @JvmStatic
        fun getInstance(): ShapeRefreshRegistry = instance
    }
}

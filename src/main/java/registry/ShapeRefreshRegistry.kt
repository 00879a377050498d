package registry

/**
 * Holds the callbacks of shape tabs that refetch their node when a 3D shape changes elsewhere.
 * A tab adds its callback with its view and removes it when the view goes.
 */
class ShapeRefreshRegistry private constructor() {

    private val listeners = mutableListOf<() -> Unit>()

    fun addListener(listener: () -> Unit) {
        listeners.add(listener)
    }

    fun removeListener(listener: () -> Unit) {
        listeners.remove(listener)
    }

    /** Runs every registered callback, in the order they were added. */
    fun notifyRefresh() {
        listeners.toList().forEach { it() }
    }

    companion object {
        private val instance = ShapeRefreshRegistry()

        @JvmStatic
        fun getInstance(): ShapeRefreshRegistry = instance
    }
}

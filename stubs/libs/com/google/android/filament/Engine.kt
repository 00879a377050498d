// Stand-in for Filament's Engine (com.google.android.filament:filament-android), which the registry
// here does not serve and which needs native libraries: written from the app's calls. It renders
// nothing; it hands out the scene, view and fences and keeps the entities' transforms.
package com.google.android.filament

/**
 * Owns the scene, the view, the fences and the transform manager.
 */
class Engine private constructor() {
    val transformManager = TransformManager()

    fun createScene(): Scene = Scene()

    fun createView(): View = View()

    fun createFence(): Fence = Fence()

    /**
     * Does nothing in this stub, whereas Filament's Engine frees the fence's native object.
     */
    fun destroyFence(fence: Fence) {
    }

    companion object {
        @JvmStatic
        fun create(): Engine = Engine()
    }
}

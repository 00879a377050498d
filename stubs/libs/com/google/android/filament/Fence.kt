// Stand-in for Filament's Fence (com.google.android.filament:filament-android): written from the app's
// calls. With no GPU behind the stand-in engine, every fence is already passed.
package com.google.android.filament

/**
 * Marks a point in the engine's command stream.
 */
class Fence {
    enum class Mode { FLUSH, DONT_FLUSH }

    enum class FenceStatus { ERROR, CONDITION_SATISFIED, TIMEOUT_EXPIRED }

    /**
     * Always returns at once in this stub, whereas Filament's wait blocks until the fence passes
     * or the timeout ends.
     */
    fun wait(mode: Mode, timeoutNanoSeconds: Long): FenceStatus = FenceStatus.CONDITION_SATISFIED
}

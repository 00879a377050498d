// Stand-in for Filament's utilities (com.google.android.filament:filament-utils-android), which the
// registry here does not serve: written from the app's calls (AppUtils reads a Float4's w).
package com.google.android.filament.utils

/**
 * A vector of four floats, x, y, z and w.
 */
data class Float4(var x: Float = 0.0f, var y: Float = 0.0f, var z: Float = 0.0f, var w: Float = 0.0f)

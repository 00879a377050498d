// Stand-in for Filament's vector math (com.google.android.filament:filament-utils-android), which the
// registry here does not serve: written from the app's calls.
package com.google.android.filament.utils

/**
 * A vector of three floats, x, y and z.
 */
data class Float3(var x: Float = 0.0f, var y: Float = 0.0f, var z: Float = 0.0f) {
    constructor(v: Float) : this(v, v, v)

    operator fun unaryMinus() = Float3(-x, -y, -z)
}

/** The largest of the three components. */
fun max(v: Float3) = maxOf(v.x, maxOf(v.y, v.z))

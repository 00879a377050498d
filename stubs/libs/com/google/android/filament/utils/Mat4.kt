// Stand-in for Filament's matrix math (com.google.android.filament:filament-utils-android), which the
// registry here does not serve: written from the app's calls.
package com.google.android.filament.utils

/**
 * A 4x4 matrix given by its columns x, y, z and w; the identity by default.
 */
data class Mat4(
    var x: Float4 = Float4(x = 1.0f),
    var y: Float4 = Float4(y = 1.0f),
    var z: Float4 = Float4(z = 1.0f),
    var w: Float4 = Float4(w = 1.0f)
) {
    operator fun get(column: Int, row: Int): Float {
        val c = when (column) { 0 -> x; 1 -> y; 2 -> z; else -> w }
        return when (row) { 0 -> c.x; 1 -> c.y; 2 -> c.z; else -> c.w }
    }

    operator fun times(m: Mat4): Mat4 {
        fun column(c: Int) = Float4(
            (0..3).sumOf { (this[it, 0] * m[c, it]).toDouble() }.toFloat(),
            (0..3).sumOf { (this[it, 1] * m[c, it]).toDouble() }.toFloat(),
            (0..3).sumOf { (this[it, 2] * m[c, it]).toDouble() }.toFloat(),
            (0..3).sumOf { (this[it, 3] * m[c, it]).toDouble() }.toFloat()
        )
        return Mat4(column(0), column(1), column(2), column(3))
    }

    /** The elements row after row. */
    fun toFloatArray() = FloatArray(16) { this[it % 4, it / 4] }
}

/** Scales by s along each axis. */
fun scale(s: Float3) = Mat4(Float4(x = s.x), Float4(y = s.y), Float4(z = s.z))

/** Moves by t. */
fun translation(t: Float3) = Mat4(w = Float4(t.x, t.y, t.z, 1.0f))

/** Swaps rows and columns. */
fun transpose(m: Mat4) = Mat4(
    Float4(m.x.x, m.y.x, m.z.x, m.w.x),
    Float4(m.x.y, m.y.y, m.z.y, m.w.y),
    Float4(m.x.z, m.y.z, m.z.z, m.w.z),
    Float4(m.x.w, m.y.w, m.z.w, m.w.w)
)

// Stand-in for Filament's Box (com.google.android.filament:filament-android): written from the app's
// calls. An axis-aligned box given by its center and half extent.
package com.google.android.filament

/**
 * An axis-aligned box: center and half extent, each (x, y, z).
 */
class Box(val center: FloatArray = FloatArray(3), val halfExtent: FloatArray = FloatArray(3))

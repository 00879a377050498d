// Stand-in for Filament's utilities (com.google.android.filament:filament-utils-android), which the
// registry here does not serve: written from the app's calls. The real init loads the native
// library; the stand-in has none to load.
package com.google.android.filament.utils

/**
 * Prepares the Filament utilities for use.
 */
object Utils {
    /**
     * Empty in this stub, whereas Filament's loads the native library.
     */
    fun init() {
    }
}

// Stand-in for Filament's IndirectLight (com.google.android.filament:filament-android): written from
// the app's calls. It keeps the light's intensity.
package com.google.android.filament

/**
 * Image-based lighting of a scene; intensity is in lux.
 */
class IndirectLight {
    var intensity = 30_000f
}

// Stand-in for Filament's Scene (com.google.android.filament:filament-android): written from the app's
// calls. It keeps the indirect light set on it.
package com.google.android.filament

/**
 * The lights and renderables a view draws.
 */
class Scene {
    var indirectLight: IndirectLight? = null
}

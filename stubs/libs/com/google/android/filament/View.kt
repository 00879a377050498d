// Stand-in for Filament's View (com.google.android.filament:filament-android): written from the app's
// calls. It keeps the blend mode the renderer would use.
package com.google.android.filament

/**
 * What a renderer draws: a scene seen through a camera, blended with what lies behind it.
 */
class View {
    enum class BlendMode { OPAQUE, TRANSLUCENT }

    var blendMode = BlendMode.OPAQUE
}

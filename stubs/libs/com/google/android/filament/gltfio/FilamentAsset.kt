// Stand-in for Filament's gltfio FilamentAsset (com.google.android.filament:gltfio-android): written
// from the app's calls. It holds the model's root entity, its bounds, the external files it names and
// its animator.
package com.google.android.filament.gltfio

import com.google.android.filament.Box

/**
 * A glTF model loaded by [AssetLoader].
 */
class FilamentAsset(
    val root: Int,
    val boundingBox: Box,
    val resourceUris: Array<String>,
    val animator: Animator
)

// Stand-in for Filament's gltfio Animator (com.google.android.filament:gltfio-android): written from
// the app's calls. It knows how many animations the model declares and the last one applied; with no
// renderer behind it, no skin or morph is moved.
package com.google.android.filament.gltfio

/**
 * Plays the animations of a glTF asset.
 */
class Animator(val animationCount: Int) {
    var appliedAnimation = -1
        private set
    var appliedTime = 0f
        private set

    fun applyAnimation(animationIndex: Int, time: Float) {
        appliedAnimation = animationIndex
        appliedTime = time
    }

    /**
     * Empty in this stub, whereas Filament's call recomputes the bone matrices of skinned meshes.
     */
    fun updateBoneMatrices() {
    }
}

// Stand-in for Filament's TransformManager (com.google.android.filament:filament-android): written
// from the app's calls. It keeps each entity's local transform, a column-major 4x4 matrix.
package com.google.android.filament

/**
 * Holds the transform component of entities; instance 0 means the entity has none.
 */
class TransformManager {
    private val instances = HashMap<Int, Int>()
    private val transforms = ArrayList<FloatArray>()

    fun create(entity: Int): Int {
        instances[entity]?.let { return it }
        transforms.add(floatArrayOf(1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f))
        instances[entity] = transforms.size
        return transforms.size
    }

    fun getInstance(entity: Int): Int = instances[entity] ?: 0

    fun setTransform(instance: Int, localTransform: FloatArray) {
        if (instance > 0) localTransform.copyInto(transforms[instance - 1], 0, 0, 16)
    }

    fun getTransform(instance: Int, outLocalTransform: FloatArray?): FloatArray {
        val out = outLocalTransform ?: FloatArray(16)
        if (instance > 0) transforms[instance - 1].copyInto(out)
        return out
    }
}

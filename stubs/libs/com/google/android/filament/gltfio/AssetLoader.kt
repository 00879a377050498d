// Stand-in for Filament's gltfio AssetLoader (com.google.android.filament:gltfio-android): written from
// the app's calls. It reads a .glb or .gltf file's JSON, gives the model a root entity with a
// transform, and takes the bounds from the position accessors' min and max.
package com.google.android.filament.gltfio

import com.google.android.filament.Box
import com.google.android.filament.Engine
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.json.JSONArray
import org.json.JSONObject

/**
 * Makes [FilamentAsset]s from glTF data.
 */
class AssetLoader(private val engine: Engine) {

    /** Returns null when the data is neither a GLB container nor glTF JSON. */
    fun createAsset(buffer: Buffer): FilamentAsset? {
        val data = (buffer as ByteBuffer).duplicate().order(ByteOrder.LITTLE_ENDIAN)
        val gltf = try {
            JSONObject(readJson(data))
        } catch (e: Exception) {
            return null
        }
        // Root entities come from a counter shared by all loaders here, not from Filament's
        // EntityManager.
        val root = nextEntity++
        engine.transformManager.create(root)
        val uris = ArrayList<String>()
        for (key in arrayOf("buffers", "images")) {
            val list = gltf.optJSONArray(key) ?: continue
            for (i in 0 until list.length()) {
                val uri = list.getJSONObject(i).optString("uri")
                if (uri.isNotEmpty() && !uri.startsWith("data:")) uris.add(uri)
            }
        }
        val animations = gltf.optJSONArray("animations")?.length() ?: 0
        return FilamentAsset(root, bounds(gltf), uris.toTypedArray(), Animator(animations))
    }

    private fun readJson(data: ByteBuffer): String {
        val start = data.position()
        if (data.remaining() >= 20 && data.getInt(start) == GLB_MAGIC) {
            // 12-byte header, then the first chunk: its length, its type ("JSON") and the text.
            val length = data.getInt(start + 12)
            val bytes = ByteArray(length)
            data.position(start + 20)
            data.get(bytes)
            return String(bytes, Charsets.UTF_8)
        }
        val bytes = ByteArray(data.remaining())
        data.get(bytes)
        return String(bytes, Charsets.UTF_8)
    }

    private fun bounds(gltf: JSONObject): Box {
        val accessors = gltf.optJSONArray("accessors") ?: JSONArray()
        val min = floatArrayOf(Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE)
        val max = floatArrayOf(-Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE)
        var found = false
        val meshes = gltf.optJSONArray("meshes") ?: JSONArray()
        for (m in 0 until meshes.length()) {
            val primitives = meshes.getJSONObject(m).optJSONArray("primitives") ?: continue
            for (p in 0 until primitives.length()) {
                val attributes = primitives.getJSONObject(p).optJSONObject("attributes") ?: continue
                if (!attributes.has("POSITION")) continue
                val accessor = accessors.optJSONObject(attributes.getInt("POSITION")) ?: continue
                val lo = accessor.optJSONArray("min") ?: continue
                val hi = accessor.optJSONArray("max") ?: continue
                for (i in 0..2) {
                    min[i] = minOf(min[i], lo.getDouble(i).toFloat())
                    max[i] = maxOf(max[i], hi.getDouble(i).toFloat())
                }
                found = true
            }
        }
        if (!found) return Box()
        return Box(
            FloatArray(3) { (min[it] + max[it]) / 2f },
            FloatArray(3) { (max[it] - min[it]) / 2f }
        )
    }

    private companion object {
        const val GLB_MAGIC = 0x46546C67
        var nextEntity = 1
    }
}

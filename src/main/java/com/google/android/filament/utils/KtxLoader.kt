/*
 * Builds Filament textures, indirect lights and skyboxes from KTX data held in a Buffer. Each
 * public method passes the engine's native handle, the buffer, its remaining byte count and the
 * sRGB flag to a native function, then wraps the returned native handle in the matching Filament
 * object. Options carries only the sRGB flag, which is false by default.
 */
package com.google.android.filament.utils

import com.google.android.filament.Engine
import com.google.android.filament.IndirectLight
import com.google.android.filament.Skybox
import com.google.android.filament.Texture
import java.nio.Buffer

object KtxLoader {
    /**
     * Returns a native handle for the new object, which the Kotlin wrapper then takes over.
     */
    private external fun nCreateTexture(
        nativeEngine: Long,
        buffer: Buffer,
        remaining: Int,
        srgb: Boolean
    ): Long
    private external fun nCreateIndirectLight(
        nativeEngine: Long,
        buffer: Buffer,
        remaining: Int,
        srgb: Boolean
    ): Long

    private external fun nCreateSkybox(
        nativeEngine: Long,
        buffer: Buffer,
        remaining: Int,
        srgb: Boolean
    ): Long

    class Options {
        var srgb = false
    }

    fun createTexture(engine: Engine, buffer: Buffer, options: Options = Options()): Texture {
        // remaining() counts the bytes from the buffer's position to its limit at the moment of
        // the call.
        return Texture(nCreateTexture(engine.nativeObject, buffer, buffer.remaining(), options.srgb))
    }

    fun createIndirectLight(
        engine: Engine,
        buffer: Buffer,
        options: Options = Options()
    ): IndirectLight {
        return IndirectLight(
            nCreateIndirectLight(engine.nativeObject, buffer, buffer.remaining(), options.srgb)
        )
    }

    fun createSkybox(engine: Engine, buffer: Buffer, options: Options = Options()): Skybox {
        return Skybox(nCreateSkybox(engine.nativeObject, buffer, buffer.remaining(), options.srgb))
    }
}

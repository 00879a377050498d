// Stand-in for Filament's KtxLoader (com.google.android.filament:filament-utils-android), whose real
// code decodes through JNI: written from the app's calls. The stand-in engine draws nothing, so the
// light it makes carries no image, only its settings.
package com.google.android.filament.utils

import com.google.android.filament.Engine
import com.google.android.filament.IndirectLight
import java.nio.Buffer

/**
 * Makes Filament objects from KTX files.
 */
object KtxLoader {
    class Options {
        var srgb = false
    }

    fun createIndirectLight(
        engine: Engine,
        buffer: Buffer,
        options: Options = Options()
    ): IndirectLight {
        // Ignores the buffer and options in this stub, whereas Filament's builds the light from
        // the KTX data.
        return IndirectLight()
    }
}

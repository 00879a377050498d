package com.evtatra.main.camera.fragments.video

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the video viewer, in the form Safe Args generates: the uri of the recorded video.
 */
data class VideoViewerFragmentArgs(val uri: Uri) : NavArgs {
    companion object {
        /**
         * Read by navArgs() through reflection; a bundle without "uri" throws.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoViewerFragmentArgs {
            bundle.setClassLoader(VideoViewerFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("uri")) {
                throw IllegalArgumentException("Required argument \"uri\" is missing and does not have an android:defaultValue")
            }
            val uri = bundle.getParcelable<Uri>("uri")
                ?: throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.")
            return VideoViewerFragmentArgs(uri)
        }
    }
}

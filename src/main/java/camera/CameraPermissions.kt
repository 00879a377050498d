package camera

import android.Manifest

object CameraPermissions {
    /**
     * Camera permission covers capture, and audio permission covers sound in recorded video.
     */
    var permissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO
    )
}

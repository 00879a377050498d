/*
 * Checks whether the app holds both the camera and the audio recording runtime permissions.
 * Because the list is a var, reassigning it changes what hasPermissions checks.
 */
package camera

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object CameraPermissions {
    var permissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO
    )

    /** True when every permission above is granted. */
    fun hasPermissions(context: Context) = permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }
}

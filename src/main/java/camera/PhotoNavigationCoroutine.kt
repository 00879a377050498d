/*
 * Opens the photo viewer for a captured image by passing its URI through the generated navigation
 * directions. It is launched from the media scan callback in the fragment's lifecycle scope.
 */
package camera

import android.net.Uri
import androidx.navigation.fragment.findNavController
import com.evtatra.main.camera.fragments.CameraFragment
import com.evtatra.main.camera.fragments.CameraFragmentDirections

class PhotoNavigationCoroutine(
    val fragment: CameraFragment,
    val uri: Uri
) {
    suspend operator fun invoke() {
        fragment
            .findNavController()
            .navigate(CameraFragmentDirections.actionCameraFragmentToPhotoViewer(uri))
    }
}

/*
 * Opens the video viewer with the output URI of a finished recording, taken from the event. The
 * event must be a Finalize, because any other type fails the cast with a ClassCastException.
 */
package camera

import androidx.camera.video.VideoRecordEvent
import androidx.navigation.fragment.findNavController
import com.evtatra.main.camera.fragments.CameraFragment
import com.evtatra.main.camera.fragments.CameraFragmentDirections

class VideoNavigationCoroutine(
    val fragment: CameraFragment,
    val event: VideoRecordEvent
) {
    suspend operator fun invoke() {
        fragment.findNavController().navigate(
            CameraFragmentDirections.actionCameraFragmentToVideoViewer(
                ((event as VideoRecordEvent.Finalize).outputResults.outputUri))
        )
    }
}

/*
 * Toggles CameraX video recording on a CameraFragment from long presses. The fragment holds the
 * shared state: activeRecording is set by a start here and cleared by the next press, imageCapture
 * shows the camera is bound, and preview and cameraProvider are reused across presses. Starting
 * rebinds the back camera with a new VideoCapture, records to a timestamped .mp4 in the fragment's
 * output directory, and delivers recorder events to fragment.callback on the main executor.
 */
package camera

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Recorder
import androidx.camera.video.VideoCapture
import androidx.core.content.ContextCompat
import com.evtatra.main.camera.CameraxActivity
import com.evtatra.main.camera.fragments.CameraFragment

/**
 * A long press on the shutter starts a video; the next long press stops it. Recorder events go to
 * the fragment's CameraCallback, whose finalize opens the video viewer.
 */
class PhotoLongClickListener(val fragment: CameraFragment) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        val recording = fragment.activeRecording
        if (recording != null) {
            // Returning true consumes the long press, so the view does not also treat it as a
            // click.
            recording.stop()
            fragment.activeRecording = null
            return true
        }
        // imageCapture is set together with cameraProvider once the camera is bound; before that
        // the press is not consumed.
        val imageCapture = fragment.imageCapture ?: return false

        // Video capture joins the bound use cases, so preview and photo capture keep working.
        fragment.videoCapture = VideoCapture.withOutput(Recorder.Builder().build())
        // Every use case is unbound and then bound again as one set, so the new VideoCapture
        // replaces any left from an earlier recording.
        fragment.cameraProvider.unbindAll()
        fragment.cameraProvider.bindToLifecycle(
            fragment, CameraSelector.DEFAULT_BACK_CAMERA, fragment.preview, imageCapture, fragment.videoCapture
        )

        val videoFile = CameraxActivity.createTimestampedFile(fragment.outputDirectory, ".mp4")
        val pendingRecording = fragment.videoCapture.output
            .prepareRecording(fragment.requireContext(), FileOutputOptions.Builder(videoFile).build())
        // Sound is recorded only when the audio permission was granted; otherwise the video is silent.
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.RECORD_AUDIO)
            == PackageManager.PERMISSION_GRANTED
        ) {
            pendingRecording.withAudioEnabled()
        }
        // Recording starts at once, and each recorder event is delivered to fragment.callback on
        // the fragment's main executor.
        fragment.activeRecording = pendingRecording.start(fragment.mainExecutor, fragment.callback)
        return true
    }
}

package camera

import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Log
import androidx.camera.video.VideoRecordEvent
import androidx.core.net.toFile
import com.evtatra.main.camera.fragments.CameraFragment

/**
 * Implements [MediaScannerConnection.OnScanCompletedListener], and prints informative
 * log messages when files are added to the phone's media store.
 */
class VideoScanListener(
    val event: VideoRecordEvent
) : MediaScannerConnection.OnScanCompletedListener {

    override fun onScanCompleted(path: String?, uri: Uri?) {
        // The cast throws unless the given event is a Finalize, and toFile() requires a
        // file-scheme output URI.
        val file = (event as VideoRecordEvent.Finalize).outputResults.outputUri.toFile()
        Log.d(CameraFragment.TAG, "video capture scanned into media store: $uri, ${file.path}")
    }
}

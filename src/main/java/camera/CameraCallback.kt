/*
 * Reacts to each CameraX video recording event: it caches the last non-Status event on the
 * fragment, switches the fragment's UI state on start and finalize, and writes a size and duration
 * summary to the result text view. When a recording is finalized with a non-empty output URI, it
 * launches navigation to the video viewer and asks the media scanner to index the file. Status
 * events carry no label of their own, so they read back the cached recordingState and are
 * described by it.
 */
package camera

import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.camera.video.VideoRecordEvent
import androidx.core.net.toFile
import androidx.core.util.Consumer
import androidx.lifecycle.lifecycleScope
import com.evtatra.main.camera.fragments.CameraApp
import com.evtatra.main.camera.fragments.CameraFragment
import com.evtatra.main.databinding.FragmentCameraBinding
import java.util.concurrent.TimeUnit
import kotlin.io.extension
import kotlinx.coroutines.launch

class CameraCallback(
    val fragment: CameraFragment
) : Consumer<VideoRecordEvent> {
    override fun accept(event: VideoRecordEvent) {
        // Cache the recording state at each non-Status event, so that Status events are
        // described by the state of the recording.
        if (event !is VideoRecordEvent.Status) fragment.recordingState = event
        // Status events take the label of the cached state, so a Status arriving after Start is
        // labelled "Started" rather than "Status".
        val state = if (event is VideoRecordEvent.Status) {
            describeEvent(fragment.recordingState)
        } else {
            describeEvent(event)
        }
        // The log uses the raw event's own label, so a Status event logs "Status" even though
        // state holds the cached label.
        Log.i(CameraFragment.TAG, "event.getName(): ${describeEvent(event)}")
        when (event) {
            is VideoRecordEvent.Status -> {
            }
            is VideoRecordEvent.Start -> {
                fragment.showUiState(CameraApp.UiState.TAKING, describeEvent(event))
            }
            is VideoRecordEvent.Finalize -> {
                fragment.showUiState(CameraApp.UiState.IDLE, describeEvent(event))
            }
            is VideoRecordEvent.Pause, is VideoRecordEvent.Resume -> {
            }
            else -> {
                // Unknown event types return here and skip the stats text, the navigation and the
                // scan below.
                Log.e(CameraFragment.TAG, "Error(Unknown Event) from Recorder")
                return
            }
        }

        val stats = event.recordingStats
        // Integer division gives thousands of bytes, so 2,500,999 bytes shows as 2500KB; the
        // duration is truncated to whole seconds, so 1.9 s shows as 1.
        val size = stats.numBytesRecorded / 1000
        val time = TimeUnit.NANOSECONDS
            .toSeconds(stats.recordedDurationNanos)
        var text = ("$state: recorded ${size}KB, in ${time}second")
        if (event is VideoRecordEvent.Finalize) text += ("\nFile saved to: ${event.outputResults.outputUri.toString()}")
        (fragment.binding!! as FragmentCameraBinding).resultText.text = text
        Log.i(CameraFragment.TAG, "recording event: $text")

        // A finalize error is only logged; it does not stop the steps below, where the URI check
        // alone decides navigation and scanning.
        if (event is VideoRecordEvent.Finalize && event.hasError()) {
            Log.e(CameraFragment.TAG, "Recording finalized with error: ${event.error}", event.cause)
        }
        // Navigation runs in the fragment's lifecycle scope while the scan starts alongside it;
        // the MIME type lookup gives null for an unknown extension, and that value is passed
        // through as is.
        if (event is VideoRecordEvent.Finalize && event.outputResults.outputUri != Uri.EMPTY) {
            if (event is VideoRecordEvent.Finalize) fragment.lifecycleScope.launch { VideoNavigationCoroutine(fragment, event).invoke() }
            // Broadcasting the media file to other apps
            MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(event.outputResults.outputUri.toFile().extension)
                .let { mimeType ->
                    MediaScannerConnection.scanFile(
                        fragment.context,
                        arrayOf(event.outputResults.outputUri.toFile().absolutePath),
                        arrayOf(mimeType),
                        VideoScanListener(event)
                    )
                }
        }
    }
}

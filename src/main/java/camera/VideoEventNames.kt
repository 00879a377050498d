package camera

import androidx.camera.video.VideoRecordEvent

/**
 * Maps each CameraX recording event type to a short label. Any other subtype falls through to
 * "Error(Unknown)".
 */
fun describeEvent(event: VideoRecordEvent): String {
    return when (event) {
        is VideoRecordEvent.Status -> "Status"
        is VideoRecordEvent.Start -> "Started"
        is VideoRecordEvent.Finalize -> "Finalized"
        is VideoRecordEvent.Pause -> "Paused"
        is VideoRecordEvent.Resume -> "Resumed"
        else -> "Error(Unknown)"
    }
}

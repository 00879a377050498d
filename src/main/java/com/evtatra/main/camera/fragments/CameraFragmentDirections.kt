package com.evtatra.main.camera.fragments

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavDirections
import com.evtatra.main.R

/**
 * Navigation directions out of the camera screen, in the form Safe Args generates for the
 * actions of nav_graph: each carries the captured file's uri to its viewer.
 */
class CameraFragmentDirections private constructor() {
    private data class ActionCameraFragmentToPhotoViewer(val uri: Uri) : NavDirections {
        override val actionId: Int = R.id.action_camera_fragment_to_photo_viewer

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putParcelable("uri", this.uri)
                return result
            }
    }

    private data class ActionCameraFragmentToVideoViewer(val uri: Uri) : NavDirections {
        override val actionId: Int = R.id.action_camera_fragment_to_video_viewer

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putParcelable("uri", this.uri)
                return result
            }
    }

    companion object {
        fun actionCameraFragmentToPhotoViewer(uri: Uri): NavDirections = ActionCameraFragmentToPhotoViewer(uri)

        fun actionCameraFragmentToVideoViewer(uri: Uri): NavDirections = ActionCameraFragmentToVideoViewer(uri)
    }
}

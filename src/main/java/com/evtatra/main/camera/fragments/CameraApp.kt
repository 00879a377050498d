package com.evtatra.main.camera.fragments

/**
 * States shared by the camera screens.
 */
object CameraApp {
    /**
     * What the capture screen is doing: waiting, taking a photo, or recording a video.
     */
    enum class UiState {
        IDLE,
        TAKING,
        RECORDING
    }
}

/*
 * Handles the result of a photo capture. An error is shown as a toast, and a saved file is passed
 * to the media scanner with a MIME type looked up from its extension, so MediaScanListener gets
 * called once the scan finishes.
 */
package com.evtatra.main.camera.fragments

import android.media.MediaScannerConnection
import android.webkit.MimeTypeMap
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.net.toFile
import app.log.ToastUtils
import camera.MediaScanListener
import kotlin.io.extension

class TakePhotoCallback(private val fragment: CameraFragment) : ImageCapture.OnImageSavedCallback {

    override fun onError(error: ImageCaptureException) {
        ToastUtils.showToastOnMainThread(fragment.requireActivity(), "${error.message}")
    }

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        // Returns without scanning when no URI was reported; toFile below only accepts file-scheme
        // URIs.
        val savedUri = outputFileResults.savedUri?: return
        // The lookup takes the extension without the dot, so "jpg" maps to "image/jpeg".
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(savedUri.toFile().extension)

        MediaScannerConnection.scanFile(
            fragment.context, arrayOf(savedUri.toFile().absolutePath),
            arrayOf(mimeType), MediaScanListener(savedUri, fragment)
        )
    }
}

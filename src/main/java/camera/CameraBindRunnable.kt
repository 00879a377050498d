package camera

import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture
import com.evtatra.main.camera.fragments.CameraFragment

/**
 * Fetches the camera provider, then binds the fragment's use cases to its lifecycle.
 */
class CameraBindRunnable(
    val fragment: CameraFragment,
    val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
) : Runnable {
    /**
     * The provider is stored on the fragment first because binding reads it back from there.
     */
    override fun run() {
        // get() blocks until the provider is ready and rethrows any failure as an
        // ExecutionException.
        fragment.cameraProvider = cameraProviderFuture.get()

        // Build and bind the camera use cases
        bindCameraUseCases()
    }

    /** Binds the image capture, video capture and preview use cases to the fragment's lifecycle */
    private fun bindCameraUseCases() {

        // CameraSelector
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(if (fragment.isBackCamera) CameraSelector.LENS_FACING_BACK else CameraSelector.LENS_FACING_FRONT)
            .build()

        // Must unbind the use-cases before rebinding them
        fragment.cameraProvider.unbindAll()

        // A variable number of use-cases can be passed here
        fragment.cameraProvider.bindToLifecycle(fragment, cameraSelector, fragment.imageCapture, fragment.videoCapture, fragment.preview)
    }
}

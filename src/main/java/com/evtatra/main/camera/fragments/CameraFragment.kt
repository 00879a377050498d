/*
 * Drives the photo screen. In onViewCreated it builds a preview and an ImageCapture use case,
 * binds them to the back camera for this fragment's lifecycle, picks an output folder, and wires
 * the shutter, long-press and gallery buttons. A tap writes a timestamped JPEG into that folder
 * and hands the result to TakePhotoCallback, and the volume-down broadcast from CameraxActivity
 * clicks the same shutter. Each resume sends the user to the permissions screen when
 * CameraPermissions reports missing access. The receiver registered in onViewCreated is
 * unregistered in onDestroyView, so those two calls must stay paired.
 */
package com.evtatra.main.camera.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.Recording
import androidx.camera.video.Recorder
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.account.BasePresenter
import app.account.LoginPresenter
import camera.CameraCallback
import camera.CameraPermissions
import camera.PhotoLongClickListener
import com.evtatra.main.R
import com.evtatra.main.base.BaseApplication
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.camera.CameraxActivity
import com.evtatra.main.databinding.FragmentCameraBinding
import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CameraFragment : BaseMVPFragment<ViewBinding, BasePresenter>() {
    /**
     * Set in onViewCreated before any click listener can run; the shutter reads it on every tap.
     */
    lateinit var outputDirectory: File
    lateinit var videoCapture: VideoCapture<Recorder>
    var activeRecording: Recording? = null
    private lateinit var recordEvent: VideoRecordEvent
    /**
     * Null until the posted block builds it; the shutter calls it with ?. so taps before then take
     * no photo.
     */
    var imageCapture: ImageCapture? = null
    private lateinit var cameraExecutor: ExecutorService
    lateinit var preview: Preview

    lateinit var cameraProvider: ProcessCameraProvider

    override fun createPresenter(): BasePresenter {
        return LoginPresenter()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so access revoked while the app was in the background also
        // leads to the permissions screen.
        if (!CameraPermissions.hasPermissions(requireContext())) {
            findNavController().navigate(
                ActionOnlyNavDirections(R.id.action_camera_to_permissions)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        preview = Preview.Builder().build()

        // The base class types binding as ViewBinding, so each use here casts it to
        // FragmentCameraBinding.
        preview.setSurfaceProvider((binding!! as FragmentCameraBinding).surface.surfaceProvider)

        cameraExecutor = Executors.newSingleThreadExecutor()
        (binding!! as FragmentCameraBinding).surface.post {
            // getInstance(...).get() blocks until the provider is ready; unbindAll clears use
            // cases from any earlier binding before the preview and capture pair is bound.
            try {
                cameraProvider = ProcessCameraProvider.getInstance(requireContext()).get()
                val capture = ImageCapture.Builder().build()
                imageCapture = capture
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, capture)
            } catch (exc: Exception) {
                // Failures from getting the provider or binding are only logged.
                Log.e(TAG, "Use case binding failed", exc)
            }
        }
        val appContext = requireContext().applicationContext
        // Prefer a "media" folder in the app's external media dir, fall back to internal files
        val mediaDir = BaseApplication.getAppContext().externalMediaDirs.firstOrNull()?.let {
            File(it, "media").apply { mkdirs() }
        }
        // The mkdirs result is not checked, so exists() decides: if the media folder could not be
        // made, photos go to the app's internal files directory.
        outputDirectory = if (mediaDir != null && mediaDir.exists()) mediaDir else appContext.filesDir

        (binding!! as FragmentCameraBinding).camera.setOnClickListener {
            // Each tap names its own file, so a photo does not overwrite the one before it.
            val createTimestampedFile = CameraxActivity.createTimestampedFile(outputDirectory, ".jpg")
            val photoCaptureSetting = ImageCapture.OutputFileOptions.Builder(createTimestampedFile).build()
            // The callback runs on the main executor, so TakePhotoCallback can show toasts and
            // reach the fragment on the UI thread.
            imageCapture?.takePicture(photoCaptureSetting, mainExecutor, TakePhotoCallback(this))
        }
        (binding!! as FragmentCameraBinding).camera.setOnLongClickListener(PhotoLongClickListener(this))
        (binding!! as FragmentCameraBinding).gallery.setOnClickListener {
            // The gallery button closes the host activity.
            requireActivity().finish()
        }
        // Registered once per view and unregistered in onDestroyView.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(volumeDownReceiver, IntentFilter("key_event_action"))
    }

    /** The volume-down key, which CameraxActivity passes on, works as the shutter. */
    private val volumeDownReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // performClick sends the volume key down the same path as a tap on the shutter.
            if (intent.getIntExtra("key_event_extra", KeyEvent.KEYCODE_UNKNOWN) == KeyEvent.KEYCODE_VOLUME_DOWN) {
                (binding!! as FragmentCameraBinding).camera.performClick()
            }
        }
    }

    lateinit var recordingState: VideoRecordEvent

    /**
     * Lazy, so requireContext is called on first use while the fragment is attached, not at
     * construction.
     */
    val mainExecutor: Executor by lazy { ContextCompat.getMainExecutor(requireContext()) }

    /**
     * IDLE shows the switch-camera and flash controls. TAKING hides them with INVISIBLE, so the
     * layout keeps their space, and RECORDING leaves them as they are. In those three cases the
     * message goes into resultText; any other state is logged and leaves the text unchanged.
     */
    fun showUiState(uiState: CameraApp.UiState, uiMessage: String) {

        Log.i(TAG, "showUI: UiState: $uiMessage")

        val uiBinding: FragmentCameraBinding = binding!! as FragmentCameraBinding
        when (uiState) {
            CameraApp.UiState.IDLE -> {
                uiBinding.switchCamera.visibility = View.VISIBLE
                uiBinding.cbFlash.visibility = View.VISIBLE
            }
            CameraApp.UiState.TAKING -> {
                uiBinding.switchCamera.visibility = View.INVISIBLE
                uiBinding.cbFlash.visibility = View.INVISIBLE
            }
            CameraApp.UiState.RECORDING -> {}
            else -> {
                Log.e(TAG, "Error: showUI($uiState) is not supported")
                return
            }
        }
        uiBinding.resultText.text = uiMessage
    }

    /**
     * Cleanup the Executor in onDestroyView
     */
    override fun onDestroyView() {
        super.onDestroyView()
        cameraExecutor.shutdown()
        // Unregistering with the view keeps the receiver from reaching binding after the base
        // class has set it to null.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(volumeDownReceiver)
    }

    companion object {
        val TAG: String = CameraFragment::class.java.simpleName
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentCameraBinding.inflate(inflater, container, false)
    }

    val callback = CameraCallback(this)

    var isReady = true

}

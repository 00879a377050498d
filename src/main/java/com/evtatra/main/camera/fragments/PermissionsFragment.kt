package com.evtatra.main.camera.fragments

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.log.ToastUtils
import camera.CameraPermissions
import camera.NavigateToCamera
import com.evtatra.main.R
import kotlinx.coroutines.launch

/**
 * Start of the camera graph, with no view of its own: it asks for the camera and audio permissions
 * and goes on to the camera once they are granted.
 */
class PermissionsFragment : Fragment() {

    /**
     * The result arrives before the following resume, which goes on to the camera when all were
     * granted; a refusal closes the camera screen instead, so the request is not asked again.
     */
    private val permissionRequest = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        if (!result.values.all { it }) {
            ToastUtils.showToastOnMainThread(requireActivity(), getString(R.string.camera_permissions_toast))
            requireActivity().finish()
        }
    }

    /**
     * Checked on resume, when the navigation host's view already exists for NavigateToCamera.
     */
    override fun onResume() {
        super.onResume()
        if (CameraPermissions.hasPermissions(requireContext())) {
            lifecycleScope.launch { NavigateToCamera(this@PermissionsFragment).invoke() }
        } else {
            permissionRequest.launch(CameraPermissions.permissions)
        }
    }
}

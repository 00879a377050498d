/*
 * Moves from the permissions screen to the camera screen by finding the activity's navigation
 * controller for the fragment container and firing the fixed action. requireActivity throws if the
 * fragment is not attached.
 */
package camera

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.Navigation
import com.evtatra.main.R
import com.evtatra.main.camera.fragments.PermissionsFragment

class NavigateToCamera(
    val fragment: PermissionsFragment
) {
    suspend operator fun invoke() {
        Navigation.findNavController(fragment.requireActivity(), R.id.fragment_container_view)
            .navigate(ActionOnlyNavDirections(R.id.action_permissions_to_camera))
    }
}

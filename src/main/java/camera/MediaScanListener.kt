package camera

import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Log
import androidx.core.net.toFile
import androidx.lifecycle.lifecycleScope
import com.evtatra.main.camera.fragments.CameraFragment
import kotlinx.coroutines.launch

/**
 * Logs the image once it is scanned into the media store, and then navigates to the photo viewer.
 */
class MediaScanListener(val uri: Uri, val fragment: CameraFragment) : MediaScannerConnection.OnScanCompletedListener {

    override fun onScanCompleted(path: String?, uri: Uri?) {
        // this.uri is the captured image, while the uri parameter is the media store URI, which
        // may be null.
        Log.d(CameraFragment.TAG, "Image capture scanned into media store: $uri,${this.uri.toFile().path}")
        // Navigation goes through the lifecycle scope, so it is dropped if the fragment is already
        // destroyed.
        fragment.lifecycleScope.launch { PhotoNavigationCoroutine(fragment, this@MediaScanListener.uri).invoke() }

    }
}

/*
 * Resolves the image viewer's ViewModel from any view inside the hosting activity.
 */
package app.viewer2

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.github.iielse.imageviewer.ImageViewerDialogFragment
import com.github.iielse.imageviewer.ImageViewerViewModel

internal object ViewerViewModelLocator {

    fun findViewerViewModel(from: View): ViewModel? {
        // 由请求来源view，找到对应的ViewModel
        val activity = ViewUtils.getActivity(from.context) as? FragmentActivity
        // Takes the first ImageViewerDialogFragment among the activity's fragments and scopes the
        // ViewModel to it, so the instance is shared with that fragment; having no
        // FragmentActivity or no such fragment gives null.
        return activity?.supportFragmentManager?.fragments?.firstOrNull { it is ImageViewerDialogFragment }
            ?.let { ViewModelProvider(it).get(ImageViewerViewModel::class.java) }
    }

}

// Stand-in for iielse imageviewer (com.github.iielse.imageviewer), which no registry serves: written
// from the app's calls.
package com.github.iielse.imageviewer

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import com.github.iielse.imageviewer.core.DataProvider
import com.github.iielse.imageviewer.core.ImageLoader
import com.github.iielse.imageviewer.core.OverlayCustomizer
import com.github.iielse.imageviewer.core.Transformer
import com.github.iielse.imageviewer.core.VHCustomizer
import com.github.iielse.imageviewer.core.ViewerCallback

/**
 * Opens the full-screen viewer over the provider's pages, starting at the page whose id is
 * initKey, filled by the loader.
 */
class ImageViewerBuilder(
    private val context: Context,
    private val imageLoader: ImageLoader,
    private val dataProvider: DataProvider,
    private val transformer: Transformer,
    private val initKey: Long
) {
    var vhCustomizer: VHCustomizer? = null
    var overlayCustomizer: OverlayCustomizer? = null
    var viewerCallback: ViewerCallback? = null

    fun show() {
        var c = context
        while (c !is FragmentActivity && c is ContextWrapper) c = c.baseContext
        val activity = c as? FragmentActivity ?: return
        Components.current = Components(imageLoader, dataProvider, transformer, initKey,
            vhCustomizer, overlayCustomizer, viewerCallback)
        ImageViewerDialogFragment().show(activity.supportFragmentManager, "ImageViewerDialogFragment")
    }
}

/** What the builder hands to the dialog, which can't take these through its arguments. */
internal class Components(
    val imageLoader: ImageLoader,
    val dataProvider: DataProvider,
    val transformer: Transformer,
    val initKey: Long,
    val vhCustomizer: VHCustomizer?,
    val overlayCustomizer: OverlayCustomizer?,
    val viewerCallback: ViewerCallback?
) {
    companion object {
        var current: Components? = null
    }
}

// Stand-in for iielse imageviewer (com.github.iielse.imageviewer), which no registry serves: written
// from the app's calls.
package com.github.iielse.imageviewer.core

import android.widget.ImageView

/**
 * Finds the on-screen thumbnail of a page key; the viewer opens from it.
 */
interface Transformer {
    fun getView(key: Long): ImageView?
}

// Stand-in for iielse imageviewer (com.github.iielse.imageviewer), which no registry serves: written
// from the app's calls.
package com.github.iielse.imageviewer.core

import android.view.View
import android.view.ViewGroup

/**
 * Gives a view laid over the whole viewer (indicator, buttons).
 */
interface OverlayCustomizer {
    fun provideView(parent: ViewGroup): View?
}

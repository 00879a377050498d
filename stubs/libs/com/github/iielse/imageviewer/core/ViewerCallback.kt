// Stand-in for iielse imageviewer (com.github.iielse.imageviewer), which no registry serves: written
// from the app's calls.
package com.github.iielse.imageviewer.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Told what the viewer does: pages created and selected, pages dragged (fraction 0..1 of the way
 * to dismissing) and restored, and the page it closes on.
 */
interface ViewerCallback {
    fun onInit(viewHolder: RecyclerView.ViewHolder) {}
    fun onDrag(viewHolder: RecyclerView.ViewHolder, view: View, fraction: Float) {}
    fun onRestore(viewHolder: RecyclerView.ViewHolder, view: View, fraction: Float) {}
    fun onRelease(viewHolder: RecyclerView.ViewHolder, view: View) {}
    fun onPageScrollStateChanged(state: Int) {}
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    fun onPageSelected(position: Int, viewHolder: RecyclerView.ViewHolder) {}
}

// Stand-in for iielse imageviewer (com.github.iielse.imageviewer), which no registry serves: written
// from the app's calls.
package com.github.iielse.imageviewer.core

/**
 * One page of the viewer: its key and which kind of page shows it (see ItemType).
 */
interface Photo {
    fun id(): Long
    fun itemType(): Int
}

/**
 * Kinds of viewer page.
 */
object ItemType {
    const val PHOTO = 1
    const val SUBSAMPLING = 2
    const val VIDEO = 3
}

// Stand-in for iielse imageviewer (com.github.iielse.imageviewer), which no registry serves: written
// from the app's calls.
package com.github.iielse.imageviewer.core

/**
 * Gives the viewer its pages.
 */
interface DataProvider {
    fun loadInitial(): List<Photo>
}

/**
 * A fixed list of pages.
 */
open class SimpleDataProvider(private val list: List<Photo>) : DataProvider {
    override fun loadInitial(): List<Photo> = list
}

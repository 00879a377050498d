/*
 * Takes the current shared viewTypeCounter value once, then increments it.
 */
package app.viewer

import com.evtatra.main.media.core.viewTypeCounter

object IdGenerator {
    @JvmField
    val sequence: Int = viewTypeCounter++
}

/*
 * On first access, takes six consecutive values from the shared viewTypeCounter, five of them
 * named here, so types claimed elsewhere from the counter stay distinct.
 */
package app.paging

import com.evtatra.main.media.core.viewTypeCounter

object ViewTypes {
    val headerType: Int
    val footerType: Int
    val loadingType: Int
    val emptyType: Int
    val errorType: Int

    init {
        headerType = viewTypeCounter++
        footerType = viewTypeCounter++
        loadingType = viewTypeCounter++
        emptyType = viewTypeCounter++
        errorType = viewTypeCounter++
        // one further type value is reserved here
        viewTypeCounter++
    }
}

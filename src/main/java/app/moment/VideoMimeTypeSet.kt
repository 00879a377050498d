package app.moment

import la.b_2

/**
 * Fixed set of three accepted video types: AVI, MP4 and QUICKTIME. The overrides only delegate to
 * HashSet.
 */
class VideoMimeTypeSet : HashSet<b_2?>() {
    init {
        add(b_2.AVI)
        add(b_2.MP4)
        add(b_2.QUICKTIME)
    }
    override fun contains(element: b_2?): Boolean {
        return super.contains(element)
    }

    override fun remove(element: b_2?): Boolean {
        return super.remove(element)
    }
}

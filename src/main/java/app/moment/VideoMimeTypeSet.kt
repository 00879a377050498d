/*
 * Fixed set of AVI, MP4 and QuickTime types that the video size filter declares as its constraint
 * types. The overrides just defer to HashSet.
 */
package app.moment

import com.zhihu.matisse.MimeType

class VideoMimeTypeSet : HashSet<MimeType?>() {
    init {
        add(MimeType.AVI)
        add(MimeType.MP4)
        add(MimeType.QUICKTIME)
    }
    override fun contains(element: MimeType?): Boolean {
        return super.contains(element)
    }

    override fun remove(element: MimeType?): Boolean {
        return super.remove(element)
    }
}

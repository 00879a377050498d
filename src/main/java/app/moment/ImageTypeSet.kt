/*
 * A mutable set preloaded with the GIF, JPEG and PNG MIME types.
 */
package app.moment

import com.zhihu.matisse.MimeType
import java.util.HashSet

class ImageTypeSet : HashSet<MimeType?>() {
    init {
        add(MimeType.GIF)
        add(MimeType.JPEG)
        add(MimeType.PNG)
    }
}

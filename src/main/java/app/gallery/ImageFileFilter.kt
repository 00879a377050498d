/*
 * Accepts files whose extension, upper-cased, is in ImageExtensions.EXTENSIONS, so photo.jpg
 * passes and photo.png fails.
 */
package app.gallery

import java.io.File
import java.io.FileFilter
import java.util.Locale
import kotlin.io.extension

object ImageFileFilter : FileFilter {

    //过滤器，只需要jpg文件
    override fun accept(pathname: File): Boolean {
        return ImageExtensions.EXTENSIONS.contains(pathname.extension.uppercase(Locale.ROOT))
    }
}

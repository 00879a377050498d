/*
 * Extracts a file extension from the last path segment of a URL, and tests whether a whole URL
 * ends in a video extension.
 */
@file:JvmName("UrlUtils")

package app.util5

import app.log.LogUtils
import java.util.regex.Pattern

fun getMediaExtension(sourceUrl: String): String {
    // 匹配文件类型及后缀名[.png,.jpg,.jpeg,.mp4,.webm...]
    var mediaType = ""
    val path = sourceUrl.substringBefore('?').substringBefore('#')
    val name = if (path.contains("://")) {
        path.substringAfter("://").substringAfter('/', "").substringAfterLast('/')
    } else {
        path.substringAfterLast('/')
    }
    if (name.contains(".")) {
        // Everything from the last dot of the file name, e.g. "a/b.png" gives ".png".
        mediaType = name.substring(name.lastIndexOf("."))
        LogUtils.logDebug("mediaType=$mediaType")
    }
    return mediaType
}

fun isVideoUrl(sourceUrl: String): Boolean {
    // matches() needs the whole string to fit, so the URL must end exactly in lowercase .mp4, .avi
    // or .mov with nothing after it.
    val videoRegex = ".+\\.(mp4|avi|mov)"
    val pattern: Pattern = Pattern.compile(videoRegex)
    val matcher = pattern.matcher(sourceUrl)
    return matcher.matches()
}

/*
 * Holds the upper-case file extensions treated as images.
 */
package app.gallery

//扩展信息
object ImageExtensions {
    val EXTENSIONS = arrayOf("JPG")
}

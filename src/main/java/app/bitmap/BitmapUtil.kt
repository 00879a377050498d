/*
 * toThumbBytes runs an outer loop that halves the image and an inner loop that lowers JPEG
 * quality, encoding each try with compress.
 */
package app.bitmap

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/**
 * Turns a bitmap into the thumbnail bytes that the WeChat and Weibo share messages carry; both
 * refuse a thumbnail over 32 KB.
 */
object BitmapUtil {

    private const val MAX_THUMB_BYTES = 32 * 1024

    /**
     * JPEG bytes of bitmap, at lower quality and then at half the size, until they fit in 32 KB.
     * The bitmap itself is left as it is.
     */
    @JvmStatic
    fun toThumbBytes(bitmap: Bitmap): ByteArray {
        var image = bitmap
        while (true) {
            // Quality restarts at 100 for every size and steps down by 10 to 10, so each size
            // takes at most ten encodings.
            var quality = 100
            var bytes = compress(image, quality)
            while (bytes.size > MAX_THUMB_BYTES && quality > 10) {
                quality -= 10
                bytes = compress(image, quality)
            }
            if (bytes.size <= MAX_THUMB_BYTES || image.width <= 1 || image.height <= 1) {
                return bytes
            }
            // Both sides are at least 2 here, so halving with integer division never gives 0; for
            // example, 3x5 becomes 1x2.
            image = Bitmap.createScaledBitmap(image, image.width / 2, image.height / 2, true)
        }
    }

    private fun compress(bitmap: Bitmap, quality: Int): ByteArray {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        return out.toByteArray()
    }
}

/*
 * Writes a bitmap to a PNG in the application's cache directory and, as a separate step, copies
 * such a file into the shared image collection. saveBitmap returns null on any failure.
 * saveToAlbum returns early on a null or missing file, so the result of saveBitmap can be passed
 * straight to it.
 */
package imagefile

import android.content.ContentValues
import android.graphics.Bitmap
import android.provider.MediaStore
import com.evtatra.main.base.BaseApplication
import java.io.File
import java.io.FileOutputStream

/**
 * Saves bitmaps as PNG files in the app's cache and copies them into the system album.
 */
object BitmapFileUtils {

    /**
     * Writes the bitmap as a PNG named fileName in the cache folder; null when writing fails.
     */
    fun saveBitmap(bitmap: Bitmap, fileName: String): File? {
        // A file of the same name already in the cache is overwritten.
        val file = File(BaseApplication.instance.cacheDir, fileName)
        return try {
            // use closes the stream even when compress throws; the quality value 100 does not
            // apply to PNG, which is lossless.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            file
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Copies the file into the album through MediaStore; a null or missing file is skipped.
     */
    fun saveToAlbum(file: File?) {
        if (file == null || !file.exists()) return
        val resolver = BaseApplication.instance.contentResolver
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        // A null Uri from insert means no album entry was created, so nothing is copied.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
        // use closes both streams after the copy.
        resolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } }
    }
}

/*
 * Implementers decide per bitmap using the density passed in, and get both the new and the
 * replaced bitmap after a swap.
 */
package app.bitmap

import android.content.Context
import android.graphics.Bitmap

/**
 * Decides whether a loaded bitmap is transformed before it is shown, and hears when the shown
 * bitmap is replaced by the transformed one.
 */
interface BitmapTransform {

    fun shouldTransform(context: Context, bitmap: Bitmap, density: Float): Boolean

    fun onBitmapChanged(resultBitmap: Bitmap, oldBitmap: Bitmap)
}

/*
 * Lets a ConstraintLayout render its current contents into a new bitmap, which the poster screen
 * saves and sends.
 */
package com.evtatra.main.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class ShareConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Returns the bitmap for this view.
     */
    val bitmap: Bitmap?
        get() {
            // 根据自定义海报的View创建出bitmap对象
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // 利用bitmap生成画布
            val canvas = Canvas(bitmap)
            // 把view中的内容绘制到画布上
            this.draw(canvas)
            // The result is never null. Each read allocates a new ARGB_8888 bitmap at 4 bytes per
            // pixel, so a 1080×1920 view takes 8,294,400 bytes. The view must already be laid out,
            // because createBitmap rejects a zero width or height.
            return bitmap
        }

}

/*
 * A Matisse picker filter that rejects GIF, JPEG or PNG items larger than 20971520 bytes,
 * returning a cause that carries a localized message with the limit in megabytes; items that
 * needFiltering declines, and items within the limit, pass with null.
 */
package app.moment

import android.content.Context
import com.evtatra.main.R
import com.zhihu.matisse.internal.entity.Item
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.IncapableCause
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils

class MaxSizeFilterKt: Filter() {
    override fun constraintTypes(): Set<MimeType?>? {
        return ImageTypeSet()
    }

    override fun filter(context: Context?, item: Item?): IncapableCause? {
        if (!needFiltering(context,item)) return null
        // 20 MB
        val maxSize = 20971520L
        // The test is strictly greater, so an item of exactly 20971520 bytes passes.
        if (item?.size!! > maxSize) {
            return IncapableCause(0,String.format(context!!.getString(R.string.error_image_maxsize),
                    PhotoMetadataUtils.getSizeInMB(maxSize).toString()))

        }
        return null
    }

}

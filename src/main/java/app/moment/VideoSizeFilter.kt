/*
 * Media-picker filter that rejects videos larger than 500 MiB. It returns a cause whose message
 * embeds the formatted limit, and it applies only to the types in VideoMimeTypeSet.
 */
package app.moment

import android.content.Context
import com.evtatra.main.R
import com.zhihu.matisse.internal.entity.Item
import app.cast.media.TimeFormatter
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.IncapableCause

class VideoSizeFilter : Filter() {
    override fun filter(context: Context?, item: Item?): IncapableCause? {
        // Items that needFiltering rejects get no error from this filter.
        if (!needFiltering(context, item)) {
            return null
        }
        val maxSize = (500 * 1024 * 1024).toLong()
        // The limit is 524,288,000 bytes. The check is strict, so a video of exactly that size
        // passes.
        return if (item?.size!! > maxSize) {
            IncapableCause(0, java.lang.String.format(
                    (context!!.getString(R.string.error_video_maxsize)),
                    TimeFormatter.formatSize(maxSize.toDouble()).toString()
            ))
        } else null
    }

    override fun constraintTypes(): Set<MimeType?> {
        return VideoMimeTypeSet()
    }
}

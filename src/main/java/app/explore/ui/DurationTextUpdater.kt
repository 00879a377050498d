/*
 * Function object that, when invoked, writes a formatted total duration into a video banner
 * holder's player text.
 */
package app.explore.ui

import app.cast.media.TimeFormatter
import com.evtatra.main.explore.adapter.VideoBannerAdapter
import com.evtatra.main.explore.request.ResourcesBean
import com.zhpan.bannerview.BaseViewHolder

class DurationTextUpdater(
    private val holder: BaseViewHolder<ResourcesBean.Resources>,
    private val timeLength: Long
) : () -> Unit {
    /**
     * The cast throws for any other holder type; timeLength is divided by 1000 and truncated, so
     * 90500 becomes 90 before formatting.
     */
    override fun invoke() {
        (holder as VideoBannerAdapter.ViewBindingViewHolder).viewBinding.videoPlayer.totalTimeText.text =
            TimeFormatter.formatTime((timeLength / 1000L).toInt())
    }
}

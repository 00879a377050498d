/*
 * Routes one click handler to three unrelated views by kind. Owner and target are cast to the
 * types each branch expects, so a wrong pair throws ClassCastException on click. Kind 0 requests
 * share data for copying, kind 1 may toast an audio hint, and any other kind forwards a banner
 * page click.
 */
package app.share

import android.app.Activity
import android.content.ClipboardManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.banner.BannerState
import app.cast.media.ThemeOptionFactory
import app.log.ToastUtils
import com.evtatra.main.R
import com.evtatra.main.explore.request.Statistics
import com.evtatra.main.share.ShareDialogFragment
import com.evtatra.main.widget.StatisticsLayout
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class ActionClickListener(
    val owner: Any,
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    // kind 0: copy the share link, 1: audio statistics hint, otherwise: banner page click
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val fragment = owner as ShareDialogFragment
                val clipboard = target as ClipboardManager
                // Without a nodeShareBean the click does nothing; the copy itself happens later,
                // in ClipboardCopyCallback.
                if (fragment.nodeShareBean != null) {
                    fragment.loadShareData(4, ClipboardCopyCallback(clipboard, fragment))
                }
            }
            1 -> {
                val layout = owner as StatisticsLayout
                val statistics = target as Statistics
                // Both counts must be empty: a layout count of 0 with audioCount null or "0" shows
                // the toast, while an audioCount of "2" does not.
                if (layout.audioCount <= 0 && (statistics.audioCount == null || statistics.audioCount == "0")) {
                    val context = layout.context
                    if (context != null) {
                        // This throws if the view's context is not an Activity.
                        val activity = context as Activity
                        val text = layout.resources.getString(R.string.statistics_audio_toast)
                        ToastUtils.showToastOnMainThread(activity, text)
                    }
                }
            }
            else -> {
                val adapter = owner as BaseBannerAdapter<*, *>
                val holder: RecyclerView.ViewHolder = target as BaseViewHolder<*>
                val adapterPosition = holder.adapterPosition
                // A position of -1 means the holder has no adapter position, so the click is
                // dropped.
                if (adapter.c != null && adapterPosition != -1) {
                    val realPosition = ThemeOptionFactory.getRealPosition(adapterPosition, adapter.d())
                    val bannerState = adapter.c as BannerState
                    val bannerViewPager = bannerState.bannerViewPager
                    val pageClickListener = bannerState.pageClickListener
                    val smoothScroll = bannerState.smoothScroll
                    pageClickListener.f(realPosition)
                    if (smoothScroll) {
                        // This scrolls to the raw adapter position, not to realPosition.
                        bannerViewPager.f.setCurrentItem(adapterPosition)
                    }
                }
            }
        }
    }
}

/*
 * Dispatches clicks for unrelated views by action code. Code 0 forwards a list item click, 1
 * shares the gallery's current file, 2 hands a link detail to LinesEditDetailsActivity, and 3
 * switches a links holder to its second list. Code 4 and any other code toast when a statistics
 * audio count is missing or zero. Owner and payload are cast per branch, so they must match the
 * code used. Item clicks read the holder's adapter position at click time, so moves after binding
 * are honoured.
 */
package app.listeners2

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtatra.main.R
import com.evtatra.main.camera.fragments.photo.GalleryFragment
import com.evtatra.main.databinding.DetailItemLinksLayoutBinding
import com.evtatra.main.explore.activity.LinesEditDetailsActivity
import com.evtatra.main.explore.adapter.holder.DetailLinksHolder
import com.evtatra.main.explore.request.LinkDetailBean
import com.evtatra.main.explore.request.Statistics
import com.evtatra.main.ui.main.StatisticsFragment
import com.evtatra.main.widget.StatisticsLayout
import app.log.ToastUtils

class DispatchClickListener(
    private val owner: Any,
    private val payload: Any,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val vh = owner as BaseViewHolder
                val adapter = payload as BaseQuickAdapter<*, *>
                // bindingAdapterPosition is NO_POSITION while the holder has no adapter position,
                // such as during removal; then the click is dropped.
                val position = vh.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    adapter.getOnItemClickListener()?.onItemClick(adapter, v, position)
                }
            }
            1 -> {
                val f = owner as GalleryFragment
                val view = payload as View

                // getOrNull gives null for an empty media list or an out-of-range page, so nothing
                // is shared; galleryBinding must be set or !! throws.
                val currentFile = f.mediaList.getOrNull(f.galleryBinding!!.viewPager.currentItem)
                if (currentFile != null) {
                    val shareIntent = Intent()
                    // An extension with no known MIME type gives null, which leaves the intent
                    // without a type.
                    val mimeType = MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(currentFile.extension)
                    // The file is exposed through a FileProvider content URI, and the
                    // read-permission flag below lets the chosen app open it.
                    val photoURI = FileProvider.getUriForFile(
                        /* context = */ view.context,
                        /* authority = */ "com.evtatra.space.provider",
                        /* file = */ currentFile
                    )
                    shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI)
                    shareIntent.setType(mimeType);
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    f.startActivity(Intent.createChooser(shareIntent, ""))
                }
            }
            2 -> {
                LinesEditDetailsActivity.onCommentBeanClick(
                    owner as LinesEditDetailsActivity,
                    payload as LinkDetailBean,
                    v
                )
            }
            3 -> {
                val holder = owner as DetailLinksHolder
                val binding = payload as DetailItemLinksLayoutBinding

                // Theme type 1 gets one colour for the second count and every other theme gets
                // another; the first count gets a fixed colour, and only the second list stays
                // visible.
                if (1 == holder.themeType) {
                    binding.tvSecondConnNum.setTextColor(Color.parseColor("#333333"))
                } else {
                    binding.tvSecondConnNum.setTextColor(Color.parseColor("#f3f3f3"))
                }
                binding.tvFirstConnNum.setTextColor(Color.parseColor("#999999"))
                binding.zoomFirstList.visibility = View.GONE
                binding.zoomSecondList.visibility = View.VISIBLE
            }
            4 -> {
                val statisticsBean = owner as Statistics
                val f = payload as StatisticsFragment

                // A null count or one equal to "0" means no audio; the toast also needs the
                // fragment to still have an activity.
                if (statisticsBean.getAudioCount() == null || statisticsBean.getAudioCount()
                        .equals("0")
                ) {
                    if (f.activity != null) {
                        val message = f.resources.getString(R.string.statistics_audio_toast)
                        ToastUtils.showToastOnMainThread(f.activity!!, message)
                    }
                }
            }
            else -> {
                val statistics = owner as StatisticsLayout
                val statisticsBean = payload as Statistics

                // Here the toast also needs pageType at or below zero, so pageType 1 with a zero
                // count shows nothing; the layout's context must be an Activity or the cast
                // throws.
                if (statistics.pageType <= 0 && (statisticsBean.getAudioCount() == null || statisticsBean.getAudioCount()
                        .equals("0"))
                ) {
                    if (statistics.context != null) {
                        val message = statistics.resources.getString(R.string.statistics_audio_toast)
                        ToastUtils.showToastOnMainThread(statistics.context as Activity, message)
                    }
                }
            }
        }
    }
}

/*
 * Handles the card-info response for MineFragment. Both success and failure hide the loading view
 * first. A non-null card fills the statistics panel and the avatar. The card's counts are copied
 * into a new Statistics, which is wrapped in a HomeExploreMoreBean because setData takes that
 * type. The avatar falls back to the default drawable when headSculpture is null or empty.
 */
package app.ui.mine

import app.http.ResultListener
import android.text.TextUtils
import com.evtatra.main.R
import com.evtatra.main.explore.request.HomeExploreMoreBean
import com.evtatra.main.explore.request.Statistics
import com.evtatra.main.request.bean.CardBean
import com.evtatra.main.ui.main.MineFragment
import com.evtatra.main.widget.StatisticsLayout

class CardInfoCallback(private val fragment: MineFragment) : ResultListener<CardBean> {
    override fun succeed(result: CardBean?) {
        val bean = result as CardBean?
        fragment.hideLoadingView()
        bean?.let {
            fragment.binding!!.statisticsLayout.setPageType(0)

            val statisticsLayout: StatisticsLayout = fragment.binding!!.statisticsLayout
            val exploreBean = HomeExploreMoreBean()
            val statistics = Statistics()
            // A card without statistics leaves the panel's counts at their defaults.
            val cardStatistics = bean.statistics
            if (cardStatistics != null) {
                // When statistics are present, nodeCount must be non-null or this throws; the
                // other counts are passed on as they are.
                statistics.setNodeCount(cardStatistics.nodeCount!!)
                statistics.setAudioCount(cardStatistics.audioCount)
                statistics.setImageCount(cardStatistics.imageCount)
                statistics.setVideoCount(cardStatistics.videoCount)
                statistics.setLinkCount(cardStatistics.linkCount)
            }
            exploreBean.statistics = statistics
            statisticsLayout.setData(exploreBean)

            // isEmpty is true for both null and "", so the !! below runs only on a non-empty
            // string.
            if (TextUtils.isEmpty(bean.headSculpture)) {
                fragment.binding!!.avatar.setImageResource(R.drawable.user_avatar_default)
            } else {
                app.util3.ImageLoader.loader.loadWithPlaceholder(fragment.binding!!.avatar, bean.headSculpture!!, R.drawable.user_avatar_default)
            }
        }
    }

    override fun failed(message: String?) {
        // A failure only removes the loading view; the panel and avatar keep what they showed
        // before.
        fragment.hideLoadingView()
    }
}

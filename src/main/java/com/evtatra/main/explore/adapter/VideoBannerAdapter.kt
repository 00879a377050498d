/*
 * Banner adapter that turns each resource into a lazily set up GSY video player. The cover and
 * video URLs both come from the resource's storage key. The player's title, back and fullscreen
 * controls are hidden, and all players share one play tag plus their banner position. The total
 * time label uses a known length directly, or reads the duration from the remote file on a pool
 * thread and posts the update to the item view. Once a player reports the playing state, it
 * switches to window fullscreen.
 */
package com.evtatra.main.explore.adapter

import android.media.MediaMetadataRetriever
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import app.cast.media.TimeFormatter
import app.explore.ui.DurationTextUpdater
import app.upload.ImageUrlHelper
import app.util3.ThreadPoolManager

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.evtatra.main.R
import com.evtatra.main.databinding.ItemVideoBannerBinding
import com.evtatra.main.explore.request.ResourcesBean
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

//视频轮播适配器
class VideoBannerAdapter(activity: FragmentActivity) :
    BaseBannerAdapter<ResourcesBean.Resources>() {
    /**
     * Holder that carries the view binding. bindData only acts on this type, which
     * createViewHolder always creates.
     */
    class ViewBindingViewHolder(var viewBinding: ItemVideoBannerBinding) :
        BaseViewHolder<ResourcesBean.Resources>(viewBinding.root)

    //播放标志
    private val playTag = "VideoBannerAdapter"

    /**
     * 轮播数据绑定
     */
    override fun bindData(holder: BaseViewHolder<ResourcesBean.Resources>, data: ResourcesBean.Resources, position: Int) {
        val resources = data
        // Holders of any other type are left untouched.
        if (holder !is ViewBindingViewHolder) return

        // The cover key is the storage key with the snapshot suffix for index 0 appended.
        var coverImageUrl =
            ImageUrlHelper.buildPictureUrl(resources.storageKey + ImageUrlHelper.getSnapshotSuffix(0))

        //加载封面
        holder.viewBinding.videoPlayer.loadCover(coverImageUrl, R.drawable.bg_black_4_raduis)

        //视频播放链接地址
        val videoUrl = ImageUrlHelper.buildPictureUrl(resources.storageKey)

        // setUpLazy defers preparing the player until it is needed. The true flag turns on caching
        // while playing, the nulls leave the cache path and headers unset, and the empty string is
        // the title, which is hidden below.
        holder.viewBinding.videoPlayer.setUpLazy(
            videoUrl,
            true,
            null,
            null,
            ""
        )

        //隐藏标题和返回键
        holder.viewBinding.videoPlayer.titleTextView.visibility = View.GONE
        holder.viewBinding.videoPlayer.backButton.visibility = View.GONE
        //隐藏全屏按键
        holder.viewBinding.videoPlayer.fullscreenButton.visibility = View.GONE
        //是否根据视频尺寸自动选择竖屏或横屏全屏
        holder.viewBinding.videoPlayer.setAutoFullWithSize(false)

        //音频焦点冲突时是否释放
        holder.viewBinding.videoPlayer.setReleaseWhenLossAudio(true)
        //全屏动画
        holder.viewBinding.videoPlayer.setShowFullAnimation(false)
        //非全屏下，不显示滑动产生的进度改变
        holder.viewBinding.videoPlayer.setIsTouchWiget(false)
        //滑动快进是否只能在全屏下才生效
        holder.viewBinding.videoPlayer.setIsTouchWigetFull(false)
        //播放标志
        holder.viewBinding.videoPlayer.playTag = playTag
        // Keeps fullscreen from being locked to landscape.
        holder.viewBinding.videoPlayer.setLockLand(false)
        //播放位置
        holder.viewBinding.videoPlayer.setPlayPosition(position)

        // A length of 0 means unknown, so it is read from the remote file off the main thread; the
        // time text is set once it is known.
        if (resources.timeLength == 0) {
            ThreadPoolManager.getInstance().execute {
                val retriever = MediaMetadataRetriever()
                // If the source cannot be read or has no duration, the length stays unknown; the
                // retriever is always released.
                try {
                    retriever.setDataSource(videoUrl, HashMap())
                    // timeLength is written into the shared data object on the pool thread, so
                    // later binds of the same item skip this read and use the else branch.
                    resources.timeLength =
                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
                            .toInt()
                    // Posted to the item view so the text change runs on the UI thread rather than
                    // the pool thread.
                    holder.itemView.post(DurationTextUpdater(holder, resources.timeLength.toLong()))
                } catch (e: Exception) {
                    // Length stays unknown.
                } finally {
                    retriever.release()
                }
            }
        } else {
            // Example: a timeLength of 125000 ms shows formatSeconds(125).
            holder.viewBinding.videoPlayer.totalTimeText.text =
                TimeFormatter.formatSeconds(resources.timeLength / 1000)
        }

        // The listener is registered on the current player. Reaching the playing state, even from
        // inline play, immediately opens window fullscreen; the two flags are GSY's action-bar and
        // status-bar options.
        holder.viewBinding.videoPlayer.currentPlayer.setGSYStateUiListener { state ->
            if (state == GSYVideoView.CURRENT_STATE_PLAYING) {
                holder.viewBinding.videoPlayer.startWindowFullscreen(
                    holder.viewBinding.root.context, false, true
                )

            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_video_banner
    }

    override fun createViewHolder(parent: ViewGroup, itemView: View): BaseViewHolder<ResourcesBean.Resources> {
        // Binds to the item_video_banner view that the banner inflated from getLayoutId.
        val viewBinding = ItemVideoBannerBinding.bind(itemView)
        return ViewBindingViewHolder(viewBinding)
    }
}

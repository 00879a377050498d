/*
 * Binds NodeContentBean rows into an article item: time, text, up to four media thumbnails and a
 * swipe menu. convert sets the text and title line limit, then calls bindMedia once per shown
 * slot. bindMedia picks the slot's views by index and loads an image, video snapshot or audio
 * cover according to the resource type. swipeEnabled is read on each bind, so it must be set
 * before rows are bound.
 */
package com.evtatra.main.explore.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.cast.media.TimeFormatter
import com.bumptech.glide.request.RequestOptions
import app.upload.ImageUrlHelper
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout
import com.evtatra.main.R
import com.evtatra.main.base.BaseApplication
import com.evtatra.main.explore.request.NodeContentBean
import com.evtatra.main.explore.request.ResourcesBean

class NodeArticleAdapter(layoutResId: Int) :
    BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, null) {
    var swipeEnabled = false
    override fun convert(holder: BaseViewHolder, item: Any) {
        // Any item that is not a NodeContentBean throws here.
        item as NodeContentBean
        // Rows are not recycled. This matters because the title is only ever hidden and media
        // slots are only ever un-hidden in this method, so a reused holder would keep the previous
        // item's state.
        holder.setIsRecyclable(false)
        holder.getView<TextView>(R.id.tv_article_time).text = item.updateTime
        holder.getView<TextView>(R.id.tv_article_title).text = item.articleContent
        if (TextUtils.isEmpty(item.articleContent)) {
            holder.setGone(R.id.tv_article_title, true)
        }
        // With no media, the title gets up to three lines. With media, it is cut to one line so
        // the thumbnails fit.
        if (item.resources == null || item.resources.size == 0) {
            holder.setGone(R.id.ll_article_media, true)
            if (!TextUtils.isEmpty(item.articleContent)) {
                holder.getView<TextView>(R.id.tv_article_title).setMaxLines(3)
            }
        } else {
            holder.setGone(R.id.ll_article_media, false)
            if (!TextUtils.isEmpty(item.articleContent)) {
                holder.getView<TextView>(R.id.tv_article_title).setMaxLines(1)
            }
            // Lists longer than four show only the first four. For example, six resources fill
            // slots 1 to 4 and the rest are not shown.
            when (item.resources.size) {
                1 -> {
                    bindMedia(holder, item, 1)
                }
                2 -> {
                    bindMedia(holder, item, 1)
                    bindMedia(holder, item, 2)
                }
                3 -> {
                    bindMedia(holder, item, 1)
                    bindMedia(holder, item, 2)
                    bindMedia(holder, item, 3)
                }
                else -> {
                    bindMedia(holder, item, 1)
                    bindMedia(holder, item, 2)
                    bindMedia(holder, item, 3)
                    bindMedia(holder, item, 4)
                }
            }
        }
        // Left swipe is only ever switched off here. When swipeEnabled is true, the layout's own
        // setting applies.
        if (!swipeEnabled) {
            holder.getView<EasySwipeMenuLayout>(R.id.esm_node_article_own).setCanLeftSwipe(false)
        }
    }

    /**
     * Index 1 to 3 selects that slot, and any other index falls to slot 4 and resources[3]. The
     * caller must make sure the list holds at least index items.
     */
    fun bindMedia(holder: BaseViewHolder, item: NodeContentBean, index: Int) {
        val media: ResourcesBean.Resources
        val cover: ShapeableImageView
        val icon: ImageView
        val durationLayout: RelativeLayout
        val durationTextView: TextView
        when (index) {
            1 -> {
                media = item.resources[0]
                holder.setGone(R.id.rl_media_1, false)
                cover = holder.getView(R.id.siv_cover_1)
                icon = holder.getView(R.id.iv_media_icon_1)
                durationLayout = holder.getView(R.id.rl_media_duration_1)
                durationTextView = holder.getView(R.id.tv_media_duration_1)
            }
            2 -> {
                media = item.resources[1]
                holder.setGone(R.id.rl_media_2, false)
                cover = holder.getView(R.id.siv_cover_2)
                icon = holder.getView(R.id.iv_media_icon_2)
                durationLayout = holder.getView(R.id.rl_media_duration_2)
                durationTextView = holder.getView(R.id.tv_media_duration_2)
            }
            3 -> {
                media = item.resources[2]
                holder.setGone(R.id.rl_media_3, false)
                cover = holder.getView(R.id.siv_cover_3)
                icon = holder.getView(R.id.iv_media_icon_3)
                durationLayout = holder.getView(R.id.rl_media_duration_3)
                durationTextView = holder.getView(R.id.tv_media_duration_3)
            }
            else -> {
                media = item.resources[3]
                holder.setGone(R.id.rl_media_4, false)
                cover = holder.getView(R.id.siv_cover_4)
                icon = holder.getView(R.id.iv_media_icon_4)
                durationLayout = holder.getView(R.id.rl_media_duration_4)
                durationTextView = holder.getView(R.id.tv_media_duration_4)
            }
        }
        // Type 0 is a picture and shows no icon or duration. Type 1 is a video and loads a
        // snapshot built from the storage key plus suffix. Type 2 is audio and loads its cover.
        // Any other type leaves the slot visible but loads nothing.
        when (media.resourceType) {
            0 -> {
                val url = ImageUrlHelper.buildPictureUrl(media.storageKey)
                val options = RequestOptions.timeoutOf(20 * 1000).error(R.drawable.error_img)
                Glide.with(cover.context).load(url).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(cover)
            }
            1 -> {
                val url = ImageUrlHelper.buildPictureUrl(media.storageKey+ImageUrlHelper.getSnapshotSuffix(0))
                val options = RequestOptions.timeoutOf(20 * 1000).error(R.drawable.error_img)
                Glide.with(cover.context).load(url).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(cover)
                icon.visibility = View.VISIBLE
                icon.setImageResource(R.drawable.icon_node_video)
                durationLayout.visibility = View.VISIBLE
                // timeLength is divided by 1000 before formatting: 95000 becomes 95 seconds, and
                // zero or negative values show as 0.
                durationTextView.text = TimeFormatter.formatSeconds(
                    if (media.timeLength > 0) media.timeLength / 1000 else 0
                )
            }
            2 -> {
                val url = ImageUrlHelper.buildPictureUrl(media.cover)
                val defaultRes: Int = R.drawable.bg_item_audio_error
                val options =
                    RequestOptions.timeoutOf(20 * 1000).placeholder(R.drawable.bg_black_4_raduis).error(R.drawable.error_img)
                // The audio error drawable replaces the generic error image set just above.
                if (defaultRes != 0) {
                    options.error(defaultRes)
                }
                // Loads through the application context, so this request follows the application
                // lifecycle rather than the view's.
                Glide.with(BaseApplication.instance).load(url).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(cover)
                icon.visibility = View.VISIBLE
                icon.setImageResource(R.drawable.icon_node_audio)
                durationLayout.visibility = View.VISIBLE
                durationTextView.text = TimeFormatter.formatSeconds(
                    if (media.timeLength > 0) media.timeLength / 1000 else 0
                )
            }
        }
    }
}

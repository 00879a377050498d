/*
 * Binds each NodeContentBean row of a swipeable list: update time, title (or a fallback string)
 * and up to four media thumbnails. convert fills the text, picks a text-only or media layout from
 * the resource count, then calls bindResource once per slot. bindResource finds the slot's views
 * and loads the cover with Glide by resource type, adding a type icon and duration for two of the
 * types. canSwipe must be set before rows are bound, since convert reads it to turn off left
 * swipe.
 */
package com.evtatra.main.explore.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout
import com.evtatra.main.R
import com.evtatra.main.base.BaseApplication
import com.evtatra.main.explore.request.NodeContentBean
import com.evtatra.main.explore.request.ResourcesBean
import app.upload.ImageUrlHelper
import app.cast.media.TimeFormatter

class NodeLinkSubAdapter : BaseQuickAdapter<Any?, BaseViewHolder> {
    /**
     * Read on every convert call. When false, each bound row has left swipe turned off. When true,
     * nothing is set and the layout's own swipe setting stays.
     */
    @JvmField
    var canSwipe = false
    /**
     * Starts with no data. The layout given must contain every view id used in convert and
     * bindResource, including all four media slots.
     */
    constructor(layoutId: Int) : super(layoutId, null)
    fun setCanSwipe(canSwipe:Boolean){
        this.canSwipe = canSwipe
    }
    override fun convert(holder: BaseViewHolder, data: Any?) {
        // Unchecked cast: an item of any other type throws ClassCastException here.
        val link: NodeContentBean = data as NodeContentBean
        // bindResource only ever shows slots, icons and duration boxes, and convert never hides
        // them again. Keeping holders out of reuse stops one row's visible slots from showing up
        // on another row.
        holder.setIsRecyclable(false)
        holder.getView<TextView>(R.id.tv_link_time).text = link.updateTime
        val tvLinkTitle = holder.getView<TextView>(R.id.tv_link_title)
        tvLinkTitle.text = if (link.content.isNullOrEmpty())
            tvLinkTitle.context.getString(R.string.node_link_associate_with)
        else
            link.content

        // Rows without media hide the media strip and let the title use three lines. With media,
        // the title is cut to one line.
        if (link.resources == null || link.resources.size == 0) {
            holder.setGone(R.id.ll_link_media, true)
            holder.getView<TextView>(R.id.tv_link_title).maxLines = 3
        } else {
            holder.setGone(R.id.ll_link_media, false)
            holder.getView<TextView>(R.id.tv_link_title).maxLines = 1
            // One to three resources fill that many slots. Four or more fill only the first four,
            // so a list of six shows its first four and the last two are not drawn.
            when (link.resources.size) {
                1 -> bindResource(holder, link, 1)
                2 -> {
                    bindResource(holder, link, 1)
                    bindResource(holder, link, 2)
                }
                3 -> {
                    bindResource(holder, link, 1)
                    bindResource(holder, link, 2)
                    bindResource(holder, link, 3)
                }
                else -> {
                    bindResource(holder, link, 1)
                    bindResource(holder, link, 2)
                    bindResource(holder, link, 3)
                    bindResource(holder, link, 4)
                }
            }
        }
        if (!canSwipe){
            holder.getView<EasySwipeMenuLayout>(R.id.esm_node_link_own).setCanLeftSwipe(false)
        }
    }

    /**
     * The index is the 1-based slot number. Indexes 1, 2 and 3 read list positions 0, 1 and 2, and
     * any other value is treated as slot 4 and reads position 3. Callers must pass an index no
     * larger than the resource count.
     */
    fun bindResource(holder: BaseViewHolder, link: NodeContentBean, index: Int) {
        val resources: ResourcesBean.Resources
        val ivCover: com.google.android.material.imageview.ShapeableImageView
        val ivMediaIcon: ImageView
        val rlMediaDuration: android.widget.RelativeLayout
        val tvMediaDuration: android.widget.TextView
        when (index){
            1 -> {
                resources = link.resources!![0]
                holder.setGone(R.id.rl_media_1, false)
                ivCover = holder.getView<com.google.android.material.imageview.ShapeableImageView>(R.id.siv_cover_1)!!
                ivMediaIcon = holder.getView<ImageView>(R.id.iv_media_icon_1)!!
                rlMediaDuration = holder.getView<android.widget.RelativeLayout>(R.id.rl_media_duration_1)!!
                tvMediaDuration = holder.getView<android.widget.TextView>(R.id.tv_media_duration_1)!!
            }
            2 -> {
                resources = link.resources!![1]
                holder.setGone(R.id.rl_media_2, false)
                ivCover = holder.getView<com.google.android.material.imageview.ShapeableImageView>(R.id.siv_cover_2)!!
                ivMediaIcon = holder.getView<ImageView>(R.id.iv_media_icon_2)!!
                rlMediaDuration = holder.getView<android.widget.RelativeLayout>(R.id.rl_media_duration_2)!!
                tvMediaDuration = holder.getView<android.widget.TextView>(R.id.tv_media_duration_2)!!
            }
            3 -> {
                resources = link.resources!![2]
                holder.setGone(R.id.rl_media_3, false)
                ivCover = holder.getView<com.google.android.material.imageview.ShapeableImageView>(R.id.siv_cover_3)!!
                ivMediaIcon = holder.getView<ImageView>(R.id.iv_media_icon_3)!!
                rlMediaDuration = holder.getView<android.widget.RelativeLayout>(R.id.rl_media_duration_3)!!
                tvMediaDuration = holder.getView<android.widget.TextView>(R.id.tv_media_duration_3)!!
            }
            else -> {
                resources = link.resources!![3]
                holder.setGone(R.id.rl_media_4, false)
                ivCover = holder.getView<com.google.android.material.imageview.ShapeableImageView>(R.id.siv_cover_4)!!
                ivMediaIcon = holder.getView<ImageView>(R.id.iv_media_icon_4)!!
                rlMediaDuration = holder.getView<android.widget.RelativeLayout>(R.id.rl_media_duration_4)!!
                tvMediaDuration = holder.getView<android.widget.TextView>(R.id.tv_media_duration_4)!!
            }
        }
        // Type 0 loads the storage key as a picture. Type 1 loads a snapshot of the key and shows
        // the video icon and duration. Type 2 loads the separate cover and shows the audio icon
        // and duration. Any other type leaves the slot shown but loads nothing.
        when (resources.resourceType) {
            0 -> {
                val url = ImageUrlHelper.buildPictureUrl(resources.storageKey)
                // The timeout is 20 * 1000 = 20000 ms; a failed load shows error_img.
                val options = RequestOptions.timeoutOf(20 * 1000).error(R.drawable.error_img)
                Glide.with(ivCover.context).load(url).apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade()).into(ivCover)
            }
            1 -> {
                val url = ImageUrlHelper.buildPictureUrl(resources.storageKey + ImageUrlHelper.getSnapshotSuffix(0))
                val options = RequestOptions.timeoutOf(20 * 1000).error(R.drawable.error_img)
                Glide.with(ivCover.context).load(url).apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade()).into(ivCover)
                ivMediaIcon.visibility = View.VISIBLE
                ivMediaIcon.setImageResource(R.drawable.icon_node_video)
                rlMediaDuration.visibility = View.VISIBLE
                // Non-positive lengths show as 0. Otherwise the value is divided by 1000 with the
                // remainder dropped, so 95500 becomes 95 before TimeFormatter formats it.
                var timeLength: Int = if (resources.timeLength > 0) resources.timeLength / 1000 else 0
                tvMediaDuration.text = TimeFormatter.format(timeLength)
            }
            2 -> {
                val url = ImageUrlHelper.buildPictureUrl(resources.cover)
                val errorRes = R.drawable.bg_item_audio_error
                // Unlike the other two types, audio also shows a placeholder background while the
                // cover loads.
                val options = RequestOptions.timeoutOf(20 * 1000)
                    .placeholder(R.drawable.bg_black_4_raduis).error(R.drawable.error_img)
                if (errorRes != 0) {
                    options.error(errorRes)
                }
                // Glide is tied to the application context here, not the view's context as in the
                // other branches. This request therefore follows the application's lifecycle
                // rather than the screen's.
                Glide.with(BaseApplication.context).load(url).apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade()).into(ivCover)
                ivMediaIcon.visibility = View.VISIBLE
                ivMediaIcon.setImageResource(R.drawable.icon_node_audio)
                rlMediaDuration.visibility = View.VISIBLE
                var timeLength: Int = if (resources.timeLength > 0) resources.timeLength / 1000 else 0
                tvMediaDuration.text = TimeFormatter.format(timeLength)
            }
        }
    }
}

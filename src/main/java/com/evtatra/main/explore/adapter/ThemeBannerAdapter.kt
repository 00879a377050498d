/*
 * Binds theme collection items in a BaseQuickAdapter list. Each row shows the collection name and
 * loads the image from its key through Glide, with a 20-second timeout, an error image and a
 * cross-fade. The selected entry is marked with a check icon and higher opacity. The first row
 * gets extra left padding.
 */
package com.evtatra.main.explore.adapter

import android.widget.ImageView

import app.upload.ImageUrlHelper

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.evtatra.main.R
import com.evtatra.main.theme.bean.ThemeItemBean

/**
 * 主题分类列表适配器
 */
class ThemeBannerAdapter(layoutResId: Int, data: ArrayList<ThemeItemBean>?) :
    BaseQuickAdapter<ThemeItemBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: ThemeItemBean) {
        // Recycling is turned off for every bound holder, so its view is not reused for another
        // item.
        holder.setIsRecyclable(false)
        holder.setText(R.id.tv_theme_node_collection_name, item.nodeCollectionName)
        val selectedIcon =
            holder.getView<ImageView>(R.id.iv_theme_node_collection_selected)
        val imageView =
            holder.getView<ShapeableImageView>(R.id.siv_theme_node_collection)
        val imageKey = item.image
        // Without an image key no request is made, and the image view is left as it is.
        if (imageKey != null) {
            val url = ImageUrlHelper.buildPictureUrl(imageKey)
            val options = RequestOptions.timeoutOf(20 * 1000).error(R.drawable.error_img)
            Glide.with(imageView.context)
                .load(url)
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView)
        }

        // Selected rows get 0.8 alpha and the selected icon. Other rows get 0.5 alpha with the
        // icon cleared, so rebinding after a selection change resets both.
        if (item.isSelected) {
            imageView.alpha = 0.8f
            selectedIcon.setImageResource(R.drawable.item_theme_node_collection_selected)
        } else {
            imageView.alpha = 0.5f
            selectedIcon.setImageDrawable(null)
        }

        // Adds 12 dp of left padding; at density 3.0 that is 36.5, giving 36 px. Other positions
        // keep their padding untouched here.
        if (holder.adapterPosition == 0) {
            holder.itemView.setPadding(
                (12 * context.resources.displayMetrics.density + 0.5f).toInt(),
                0,
                0,
                0
            )
        }
    }
}

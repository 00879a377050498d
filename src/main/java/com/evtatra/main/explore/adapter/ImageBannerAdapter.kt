/*
 * Loads each resource's cover into its banner page with Glide. The load has a 20-second timeout
 * and shows error_img if it fails. If the cover is null, no load starts for that page.
 */
package com.evtatra.main.explore.adapter

import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtatra.main.R
import com.evtatra.main.databinding.ItemImageBannerBinding
import com.evtatra.main.explore.request.ResourcesBean
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import app.upload.ImageUrlHelper

class ImageBannerAdapter : BaseBannerAdapter<ResourcesBean.Resources>() {
    override fun bindData(
        holder: BaseViewHolder<ResourcesBean.Resources>,
        data: ResourcesBean.Resources,
        position: Int
    ) {
        if (holder is ViewBindingViewHolder) {
            // Only null is skipped. An empty cover string is still passed to buildPictureUrl,
            // unlike the audio banner, which checks for null or empty.
            data.cover?.let { cover ->
                val imageView = holder.viewBinding.imageView
                val url = ImageUrlHelper.buildPictureUrl(cover)
                val options = RequestOptions.timeoutOf(20 * 1000).error(R.drawable.error_img)
                Glide.with(imageView.context).load(url).apply(options).into(imageView)
            }
        }
    }

    class ViewBindingViewHolder(viewBinding: ItemImageBannerBinding) : BaseViewHolder<ResourcesBean.Resources>(
        viewBinding.root
    ) {
        var viewBinding: ItemImageBannerBinding = viewBinding
    }

    override fun getLayoutId(): Int {
        return R.layout.item_image_banner
    }

        /**
         * Binds the inflated item_image_banner view. bindData relies on receiving this holder
         * type.
         */
        override fun createViewHolder(
        parent: ViewGroup,
        itemView: View
    ): BaseViewHolder<ResourcesBean.Resources> {
        val binding = ItemImageBannerBinding.bind(itemView)
        return ViewBindingViewHolder(binding)
    }
}

/*
 * Banner page adapter for the bannerview library. getLayoutId gives the item layout, and
 * createViewHolder binds that item view into a ViewBindingViewHolder. bindData rounds the image
 * corners using the radius passed to the constructor, loads the background picture through Glide
 * with a timeout and an error image, and shows the title text only for Chinese items in English
 * mode. Holders of any other type are not bound.
 */
package com.evtatra.main.select.adapter

import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.evtatra.main.R
import com.evtatra.main.databinding.ItemSlideBannerBinding
import com.evtatra.main.select.bean.BannerBean
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import app.upload.ImageUrlHelper
import app.util3.KvStore

class BannerAdapter(val mRadius: Int) :
    BaseBannerAdapter<BannerBean>() {
    override fun getLayoutId(): Int {
        return R.layout.item_slide_banner
    }

    override fun createViewHolder(parent: ViewGroup, itemView: View): BaseViewHolder<BannerBean> {
        return ViewBindingViewHolder(ItemSlideBannerBinding.bind(itemView))
    }

    override fun bindData(holder: BaseViewHolder<BannerBean>, data: BannerBean, position: Int) {
        if (holder is ViewBindingViewHolder) {
            // The radius is applied on every bind, even when there is no background to load.
            holder.viewBinding.bannerImage.setRoundCorner(mRadius)
            // With no background, no load starts, so a reused page keeps whatever image it already
            // shows.
            data.spaceBackground?.let {
                val url = ImageUrlHelper.buildPictureUrl(it)
                // 20 * 1000 is a 20000 ms timeout; if the load fails, error_img is displayed.
                val options = RequestOptions.timeoutOf(20 * 1000).error(R.drawable.error_img)
                Glide.with(holder.viewBinding.bannerImage.context)
                    .load(url)
                    .apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.viewBinding.bannerImage)
            }
            // The tag is only shown for Chinese content when the app language is English
            val isChineseLanguage = data.isChinese == 1 && KvStore.getString("KEY_LANGUAGE") == "en"
            holder.viewBinding.titleText.visibility = if (isChineseLanguage) View.VISIBLE else View.GONE
        }
    }

    class ViewBindingViewHolder(var viewBinding: ItemSlideBannerBinding) :
        BaseViewHolder<BannerBean>(viewBinding.root)
}

/*
 * Binds each carousel page of NodeAdapter's type-3 layout from one NodeItemBean. Glide loads the
 * node image with a 20 second timeout, an error image and a crossfade. The 3D badge and the name
 * overlay are then set.
 */
package com.evtatra.main.node.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.evtatra.main.R
import com.evtatra.main.node.bean.NodeItemBean
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import app.upload.ImageUrlHelper

class NodeItemAdapter : BaseBannerAdapter<NodeItemBean>() {

    /**
     * data.nodeUrl must not be null. The 3D badge is set both ways on every bind, while the name
     * overlay is only made visible, and only when nodeName is non-empty.
     */
    override fun bindData(
        holder: BaseViewHolder<NodeItemBean>,
        data: NodeItemBean,
        position: Int
    ) {
        val siv_node = holder.findView<View>(
            R.id.siv_node
        ) as ShapeableImageView
        val imageUrl = ImageUrlHelper.buildPictureUrl(
            data.nodeUrl!!
        )
        val options: RequestOptions = RequestOptions.timeoutOf(20 * 1000).error(
            R.drawable.error_img
        ) as RequestOptions
        Glide.with(siv_node.context)
            .load(imageUrl)
            .apply(options)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(siv_node)
        (holder.findView<View>(R.id.tv_3d) as View).visibility =
            if (data.clientType == 1) View.VISIBLE else View.GONE
        if (!TextUtils.isEmpty(data.nodeName)) {
            (holder.findView<View>(R.id.rl_node_name_blur) as View).visibility = View.VISIBLE
            (holder.findView<View>(R.id.tv_node_name) as TextView).text = data.nodeName
        }
    }

    /**
     * Each page inflates item_theme_node_banner. That layout must hold siv_node as a
     * ShapeableImageView, plus tv_3d, rl_node_name_blur and tv_node_name.
     */
    override fun getLayoutId(): Int {
        return R.layout.item_theme_node_banner
    }
}

/*
 * Binds a list of node groups into three card layouts chosen by each group's itemType: one large
 * node, two nodes side by side, or a carousel of three. Each node card shows an optional 3D badge
 * when clientType is 1 and an optional name overlay. It also shows an image that Glide loads from
 * a URL built by ImageUrlHelper. The two-node layout binds each card through bindSubItem. The
 * carousel hands its nodes to NodeItemAdapter and opens the details screen for a tapped page.
 */
package com.evtatra.main.node.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtatra.main.R
import com.evtatra.main.node.bean.NodeGroupBean
import com.evtatra.main.node.bean.NodeItemBean
import com.evtatra.main.node.transformer.NodeAlphaTransformer
import com.zhpan.bannerview.BannerViewPager
import com.bumptech.glide.request.RequestOptions
import app.upload.ImageUrlHelper

class NodeAdapter(val mContext: Context) :
    BaseMultiItemQuickAdapter<NodeGroupBean, BaseViewHolder>(null) {

    /**
     * itemType 1, 2 and 3 map to the single, two-node and carousel layouts, and convert branches
     * on the same numbers.
     */
    init {
        addItemType(1, R.layout.item_theme_node_one)
        addItemType(2, R.layout.item_theme_node_two)
        addItemType(3, R.layout.item_theme_node_three)
    }

    override fun convert(holder: BaseViewHolder, item: NodeGroupBean) {
        // The binding below only ever switches the badge and the name overlay to VISIBLE, so this
        // holder is kept out of reuse by other rows.
        holder.setIsRecyclable(false)
        holder.setText(
            R.id.tv_node_group_name,
            item.nodeGroupName
        )
        when (item.itemType) {
            1 -> {
                // Type 1 needs a non-null nodeList with at least one entry; only the first node is
                // shown.
                val nodeItemBean = item.nodeList!![0]
                if (nodeItemBean.clientType == 1) {
                    holder.getView<TextView>(
                        R.id.tv_3d
                    ).visibility = View.VISIBLE
                }
                if (!TextUtils.isEmpty(nodeItemBean.nodeName)) {
                    holder.getView<RelativeLayout>(
                        R.id.rl_node_name_blur
                    ).visibility = View.VISIBLE
                    holder.getView<TextView>(
                        R.id.tv_node_name
                    ).text = nodeItemBean.nodeName
                }
                val nodeUrl = nodeItemBean.nodeUrl
                if (nodeUrl != null) {
                    val siv_node = holder.getView<ImageView>(
                        R.id.siv_node
                    )
                    // FIT_XY stretches the image to fill the view, whatever its aspect ratio.
                    siv_node.scaleType = ImageView.ScaleType.FIT_XY
                    val imageUrl = ImageUrlHelper.buildPictureUrl(
                        nodeUrl
                    )
                    // 20 * 1000 gives a 20000 ms Glide timeout; if loading fails, error_img is
                    // shown instead.
                    val options: RequestOptions = RequestOptions.timeoutOf(20 * 1000).error(
                        R.drawable.error_img
                    ) as RequestOptions
                    Glide.with(siv_node.context)
                        .load(imageUrl)
                        .apply(options)
                        .into(siv_node)
                }
            }
            2 -> {
                // Type 2 needs at least two nodes; the first fills the left card and the second
                // fills the right one.
                val nodeItemBeanLeft = item.nodeList!![0]
                val nodeItemBeanRight = item.nodeList!![1]
                bindSubItem(
                    holder, nodeItemBeanLeft, R.id.banner_item_two_left
                )
                bindSubItem(
                    holder, nodeItemBeanRight, R.id.banner_item_two_right
                )
            }
            3 -> {
                // The carousel shows three pages: a list of any other size is cut to its first
                // three entries, so it needs at least three.
                val cusNodeList: List<NodeItemBean> = if (item.nodeList!!.size != 3) {
                    item.nodeList!!.subList(0, 3)
                } else {
                    item.nodeList!!
                }
                val view_pager_node = holder.getView<BannerViewPager<NodeItemBean>>(
                    R.id.banner_view_pager_node
                )
                    view_pager_node.apply {
                        setAutoPlay(false)
                        setScrollDuration(500)
                        setPageMargin(
                            this@NodeAdapter.mContext.resources.getDimensionPixelOffset(R.dimen.dp_18))
                        setRevealWidth(
                            this@NodeAdapter.mContext.resources.getDimensionPixelOffset(R.dimen.dp_95),
                            this@NodeAdapter.mContext.resources.getDimensionPixelOffset(R.dimen.dp_95))
                        setRoundCorner(
                            this@NodeAdapter.mContext.resources.getDimensionPixelOffset(R.dimen.dp_12))
                        setAdapter(NodeItemAdapter())
                        // 8 is the value of View.GONE, so the page indicator is hidden.
                        setIndicatorVisibility(8)
                        setPageStyle(4, 0.8f)
                        addPageTransformer(NodeAlphaTransformer())
                        // position indexes cusNodeList, the same list passed to create below.
                        setOnPageClickListener { position ->
                            // A tapped page opens that node's details.
                            NewNodeDetailsActivity.launch(mContext, cusNodeList[position].id)
                        }
                        create(cusNodeList)
                    }
            }
            else -> {
            }
        }
    }

    /**
     * Binds one node into one card of the two-node layout. Views are looked up inside the card
     * with id viewId, because both cards contain children with the same ids. A missing child id
     * throws, because of the !! lookups.
     */
    fun bindSubItem(
        holder: BaseViewHolder,
        nodeItemBean: NodeItemBean,
        viewId: Int
    ) {
        val bannerItemView = holder.getView<RelativeLayout>(
            viewId
        )
        if (nodeItemBean.clientType == 1) {
            bannerItemView.findViewById<TextView>(
                R.id.tv_3d
            )!!.visibility = View.VISIBLE
        }
        if (!TextUtils.isEmpty(nodeItemBean.nodeName)) {
            bannerItemView.findViewById<RelativeLayout>(
                R.id.rl_node_name_blur
            )!!.visibility = View.VISIBLE
            bannerItemView.findViewById<TextView>(
                R.id.tv_node_name
            )!!.text = nodeItemBean.nodeName
        }
        val nodeUrl = nodeItemBean.nodeUrl
        if (nodeUrl != null) {
            val siv_node = bannerItemView.findViewById<ImageView>(
                R.id.siv_node
            )!!
            val imageUrl = ImageUrlHelper.buildPictureUrl(
                nodeUrl
            )
            val options: RequestOptions = RequestOptions.timeoutOf(20 * 1000).error(
                R.drawable.error_img
            ) as RequestOptions
            Glide.with(siv_node.context)
                .load(imageUrl)
                .apply(options)
                .into(siv_node)
        }
    }
}

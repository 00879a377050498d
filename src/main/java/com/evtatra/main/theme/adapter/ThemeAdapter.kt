/*
 * Binds each theme entry to a list row: its name, its description, an image when one is set, and
 * the names of its node groups shown as labels.
 */
package com.evtatra.main.theme.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.donkingliang.labels.LabelsView
import com.evtatra.main.R
import com.evtatra.main.theme.bean.ThemeItemBean
import app.upload.ImageUrlHelper
import app.util3.ImageLoader

class ThemeAdapter(layoutResId: Int) : BaseQuickAdapter<ThemeItemBean,BaseViewHolder>(layoutResId,null) {
    override fun convert(holder: BaseViewHolder, item: ThemeItemBean) {
        // With recycling off, a tip hidden for one row is never reused by a row whose list is
        // non-empty, because nothing makes the tip visible again.
        holder.setIsRecyclable(false)
        holder.setText(R.id.tv_node_collection_name,item.nodeCollectionName)
        holder.setText(R.id.tv_node_collection_desc,item.describe)
        item.image?.let { ImageLoader.loadWithRadius(holder.getView(R.id.siv_node_collection),ImageUrlHelper.buildPictureUrl(it),0,12)}
        holder.getView<LabelsView>(R.id.lv_node_group).setLabels(item.nodeGroupList) { _, _, data -> data.nodeGroupName }
        // A null or empty group list hides the tip view.
        if(item.nodeGroupList.isNullOrEmpty()){
            holder.getView<TextView>(R.id.tv_node_group_list_tip).setVisibility(View.GONE)
        }
    }

}

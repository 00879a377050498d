/*
 * Binds RecommendBean rows with name, description, a red dot for new recommendations, selection
 * icons and a transformed background image, on holders marked non-recyclable. The in-Chinese label
 * appears only for items with isChinese equal to 1 while the stored language is en.
 */
package com.evtatra.main.select.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtatra.main.R
import com.evtatra.main.select.bean.RecommendBean
import app.upload.ImageUrlHelper
import app.util3.ImageLoader
import app.util3.KvStore

class RecommendAdapter(layoutId: Int) :
    BaseQuickAdapter<RecommendBean, BaseViewHolder>(layoutId, null) {
    override fun convert(holder: BaseViewHolder, item: RecommendBean) {
        holder.setIsRecyclable(false)
        holder.setText(R.id.tv_world_title, item.spaceName)
        holder.setText(R.id.tv_world_desc, item.spaceDes)
        // setVisible hides the red dot but keeps its space, unlike the setGone calls used for the
        // selection icons.
        holder.setVisible(R.id.iv_reddot, item.isNewRec)
        holder.setGone(R.id.iv_icon_selected, !item.isSelected)
        holder.setGone(R.id.lav_icon_unselected, item.isSelected)
        // With no background, no load call is made and the icon keeps what the layout provides.
        item.spaceBackground?.let {
            ImageLoader.Loader.loadTransformed(
                holder.getView<ImageView>(R.id.iv_world_icon),
                ImageUrlHelper.buildPictureUrl(it)
            )
        }
        holder.setVisible(
            R.id.tv_in_chinese,
            item.isChinese == 1 && KvStore.getString("KEY_LANGUAGE") == "en"
        )
    }
}

/*
 * Binds FriendBean rows: avatar, selected and unselected icons, title and description. When the
 * remark is empty, the description takes on title styling (bold, single line, white, 14sp) and
 * gets a vertically centred layout with fixed margins. When the space name is empty, the title
 * container gets that layout instead and the title is cut to one line. Holders are marked
 * non-recyclable, so these per-item style changes are not carried into another row's holder.
 */
package com.evtatra.main.select.adapter

import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import theme.ThemeManager
import com.evtatra.main.R
import com.evtatra.main.select.bean.FriendBean
import app.util3.ImageLoader as WidgetImageLoader

class FriendAdapter(layoutId: Int) :
    BaseQuickAdapter<FriendBean, BaseViewHolder>(layoutId, null) {
    override fun convert(holder: BaseViewHolder, item: FriendBean) {
        holder.setIsRecyclable(false)
        item.headSculpture?.let {
            // The avatar loads only when headSculpture is non-null, with user_avatar_default as
            // the placeholder.
            WidgetImageLoader.Loader.loadWithPlaceholder(
                holder.getView<ImageView>(R.id.iv_world_icon),
                it,
                R.drawable.user_avatar_default
            )
        }
        holder.setGone(R.id.iv_icon_selected, !item.isSelected)
        holder.setGone(R.id.lav_icon_unselected, item.isSelected)
        // Built on every bind and used by whichever branch below needs it. When both remark and
        // space name are empty, descView and the title container receive this same instance.
        val descparams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        descparams.addRule(RelativeLayout.CENTER_VERTICAL)
        // dp to px: 92dp start margin, 25dp end margin
        descparams.marginStart = (92 * context.resources.displayMetrics.density + 0.5f).toInt()
        // Adding 0.5f rounds to the nearest pixel. At density 2.75, 92dp is 253 + 0.5, giving 253
        // px, and 25dp is 68.75 + 0.5, giving 69 px.
        descparams.marginEnd = (25 * context.resources.displayMetrics.density + 0.5f).toInt()
        val descView = holder.getView<TextView>(R.id.tv_world_desc)
        val titleView = holder.getView<TextView>(R.id.tv_world_title)
        val flp = holder.getView<RelativeLayout>(R.id.rl_world_title)
        // A null or empty remark leaves the title text as the layout defines it, and the
        // description is restyled to act as the title.
        if (!TextUtils.isEmpty(item.friendRemark)) {
            titleView.text = item.friendRemark
        } else {
            descView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.sp_14))
            descView.maxLines = 1
            descView.typeface = Typeface.DEFAULT_BOLD
            descView.ellipsize = TextUtils.TruncateAt.END
            ThemeManager.getInstance().setTextColor(descView, R.color.color_FFFFFF)
            descView.layoutParams = descparams
        }
        // A null or empty space name leaves the description text as the layout defines it, and the
        // title container takes the centred layout.
        if (!TextUtils.isEmpty(item.spaceName)) {
            descView.text = item.spaceName
        } else {
            titleView.maxLines = 1
            titleView.ellipsize = TextUtils.TruncateAt.END
            flp.layoutParams = descparams
        }
    }
}

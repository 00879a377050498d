/*
 * Fills one comment row in a BaseQuickAdapter list: author name, expandable comment text,
 * formatted time, avatar, like animation and like count. When the stored theme is 1, it also uses
 * a light background for the delete view.
 */
package com.evtatra.main.explore.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.evtatra.main.R
import com.evtatra.main.explore.request.CommentBean
import app.status.StatusHolder
import app.util3.ImageLoader
import app.util3.KvStore
import java.text.SimpleDateFormat
import java.util.Date

class CommentAdapter(layoutResId: Int) :
    BaseQuickAdapter<CommentBean, BaseViewHolder>(layoutResId, null) {
    override fun convert(holder: BaseViewHolder, item: CommentBean) {
        // Rows are not recycled. Because the blue like-count color is only ever set and never
        // reset, it therefore cannot carry over to another comment.
        holder.setIsRecyclable(false)
        holder.setText(R.id.tv_user_name, item.userName)
        val expand = holder.getView<ExpandableTextView>(R.id.etv_comment)
        val content = item.content
        expand.bind(StatusHolder(content))
        expand.setContent(content)

        // commentTime must be a numeric string, because toLong throws otherwise. It is read as
        // milliseconds since the epoch and formatted in the device's default time zone.
        val parseLong = item.commentTime.toLong()
        val date = Date(parseLong)
        val sdf = SimpleDateFormat("yyyy.MM.dd HH:mm")
        holder.setText(R.id.tv_time, sdf.format(date))
        item.headSculpture?.let {
            ImageLoader.load(
                holder.getView<ImageView>(R.id.ifv_avatar)
                , it
            )
        }
        val lavItemLike = holder.getView<LottieAnimationView>(R.id.lav_item_like)
        // Progress 1f shows the end frame of the animation (liked), and 0f shows the start frame.
        lavItemLike.setProgress(if (item.alreadyLike == 1) 1f else 0f)

        if (item.likeNum > 0) {
            holder.setGone(R.id.tv_like_count, false)

            // Counts above 99 show the over99 string: 100 shows over99, while 99 shows "99".
            val num =
                if (item.likeNum > 99) context.resources.getString(
                    R.string.over99
                ) else {
                    item.likeNum.toString()
                }

            holder.setText(R.id.tv_like_count, num)
            if (item.alreadyLike == 1) {
                holder.getView<TextView>(R.id.tv_like_count).setTextColor(Color.parseColor("#597EF7"))
            }
        } else {
            holder.setGone(R.id.tv_like_count, true)
        }


        // Only the value 1 switches the delete view to bg_delete_light. Any other value keeps the
        // background from the layout.
        val theme = KvStore.getInt("KEY_THEME")

        if (theme == 1) {
            holder.getView<TextView>(R.id.tv_delete)
                .setBackgroundResource(R.drawable.bg_delete_light)
        }
    }
}

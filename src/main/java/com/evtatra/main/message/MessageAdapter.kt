/*
 * Binds each MessageData item to a row of a RecyclerView list. Each row gets the name, the node
 * name, a relative notify time, the avatar and a type-specific message line. The name colour
 * depends on readType, and the divider is hidden on the last row. A click on the node name calls
 * the constructor's action callback with the row position, a click code and the row's data. The
 * clickType field carries that code from the interactionType branch to the listener built later in
 * the same bind.
 */
package com.evtatra.main.message

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evtatra.libray.adapter.BaseRecyclerViewAdapter
import com.evtatra.main.R
import com.evtatra.main.databinding.ItemMessageBinding
import com.evtatra.main.message.bean.MessageData
import theme.ThemeManager
import app.log.LogUtils
import app.message2.MessageItemClickListener
import app.util3.ImageLoader
import app.util3.KvStore
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import com.bumptech.glide.Glide

class MessageAdapter(
    context: Context,
    private var action: (Int, Int, MessageData) -> Unit
) :
    BaseRecyclerViewAdapter<MessageData, MessageAdapter.VH>(context) {
    /**
     * Written by the interactionType branch and read when the node-name listener is built; it is
     * shared by all rows, so each bind copies it before use.
     */
    private var clickType = 0

    override fun onBindViewHolder(holder: VH, position: Int) {
        // The cast allows null, and a null item leaves the recycled row's views as they were.
        val data = getItem(position).let {
            it as MessageData?
        }
        if (data != null) {
            holder.itemBinding.nameView.text = data.operatorUser
            holder.itemBinding.nodeNameView.text = data.nodeName

            holder.itemBinding.timeView.text = if (TextUtils.isEmpty(data.notifyTime)) {
                null
            } else {
                // notifyTime must hold epoch milliseconds as digits, since it is subtracted from
                // the current timeInMillis; a non-numeric string throws here.
                val time = data.notifyTime!!.toLong()
                val difference = Calendar.getInstance().timeInMillis - time
                // Buckets are checked in order. Example: a difference of 90,000 ms shows 1 minute,
                // 7,200,000 ms shows 2 hours, and exactly 3,600,000 ms still counts as 60 minutes.
                // A future notify time gives a negative difference and shows the 'now' string.
                if (difference < 60 * 1000) {
                    //一分钟内
                    context.resources.getString(R.string.message_time_now)
                } else if (difference in (60 * 1000)..60 * 60 * 1000) {
                    //一小时内
                    String.format(
                        context.resources.getString(R.string.message_time_min),
                        difference / 1000 / 60
                    )
                } else if (difference in (60 * 60 * 1000 + 1)..24 * 60 * 60 * 1000) {
                    //一天内
                    String.format(
                        context.resources.getString(R.string.message_time_hour),
                        difference / 1000 / 60 / 60
                    )
                } else if (difference in (24 * 60 * 60 * 1000 + 1)..3 * 24 * 60 * 60 * 1000) {
                    //三天内
                    String.format(
                        context.resources.getString(R.string.message_time_day),
                        difference / 1000 / 60 / 60 / 24
                    )
                } else if (difference < 365 * 24 * 60 * 60 * 1000.toLong()) {
                    //一年内
                    val language = KvStore.getString("KEY_LANGUAGE")
                    // Within a year the date is shown as month and day, in the Chinese form only
                    // when the stored language is exactly zh.
                    if (language.equals("zh")) {
                        SimpleDateFormat("MM月dd日", Locale.CHINESE).format(Date(time))
                    } else SimpleDateFormat("MM/dd").format(Date(time))
                } else {
                    // Past 365 days the count is whole years by integer division, so 800 days
                    // shows 2.
                    String.format(
                        context.resources.getString(R.string.message_time_year),
                        difference / 1000 / 60 / 60 / 24 / 365
                    )
                }
            }

            data.headSculpture?.let {
                ImageLoader.loadWithPlaceholder(
                    holder.itemBinding.avatarView,
                    it,
                    R.drawable.user_avatar_default
                )
            } ?: run {
                // Cancelling any Glide request on the recycled view keeps an earlier row's avatar
                // from arriving after the default image is set.
                Glide.with(holder.itemBinding.avatarView.context).clear(holder.itemBinding.avatarView)
                holder.itemBinding.avatarView.setImageResource(R.drawable.user_avatar_default)
            }

            when (data.interactionType) {
                1 -> {
                    holder.itemBinding.messageView.setText(context.resources.getString(R.string.message_comment_like))
                    holder.itemBinding.nodeNameView.text = data.comment
                    // For comment likes the click code is the comment's status, and the node-name
                    // view shows the comment instead of the node name; clone and link messages use
                    // code 0.
                    clickType = data.commentStatus
                    LogUtils.logDebug("####clickType->$clickType")
                }
                2 -> {
                    holder.itemBinding.messageView.setText(context.resources.getString(R.string.message_clone))
                    clickType = 0
                }
                3 -> {
                    holder.itemBinding.messageView.setText(context.resources.getString(R.string.message_linked))
                    clickType = 0
                }
            }

            if (data.readType == 0) {
                ThemeManager.getInstance().setTextColor(holder.itemBinding.nameView, R.color.color_F3F3F3)
            } else {
                ThemeManager.getInstance().setTextColor(holder.itemBinding.nameView, R.color.color_999999)
            }

            // Copying the field fixes this row's code inside the listener; reading clickType at
            // click time would see whatever the last bound row had set.
            val itemClickType = clickType
            holder.itemBinding.nodeNameView.setOnClickListener {
                // position is captured at bind time, so rows must be rebound after removals for
                // this to stay correct, which the fragment does with notifyItemRangeChanged.
                action(position, itemClickType, data)
            }

            //删除消息
            // The menu always sends 1, which MessageFragment handles as delete.
            holder.itemBinding.menu.setOnClickListener(MessageItemClickListener(this, position, data))

            // The divider is hidden only on the row that is last at the moment it is bound.
            if (position == itemCount - 1) {
                holder.itemBinding.lineView.visibility = View.GONE
            } else {
                holder.itemBinding.lineView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Lets code that holds the adapter fire the same callback the fragment passed in.
     */
    fun onAction(position: Int, clickType: Int, data: MessageData) = action(position, clickType, data)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding =
            ItemMessageBinding.inflate(LayoutInflater.from(context), parent, false)
        return VH(binding)
    }

    class VH(val itemBinding: ItemMessageBinding) :
        RecyclerView.ViewHolder(itemBinding.root)
}

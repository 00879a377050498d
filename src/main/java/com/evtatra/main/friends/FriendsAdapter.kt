/*
 * Binds FriendsBean items to friend rows in a RecyclerView, showing the display name, two capped
 * statistics, the avatar and theme-dependent text colors. Row taps go to whatever
 * OnFriendClickListener was set, which FriendsActivity uses to open a friend's details.
 */
package com.evtatra.main.friends

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import theme.ThemeManager
import app.util3.ImageLoader
import app.util3.KvStore
import com.evtatra.libray.adapter.BaseRecyclerViewAdapter
import com.evtatra.main.R
import com.evtatra.main.databinding.ItemFriendBinding
import com.evtatra.main.friends.bean.FriendsBean
import com.bumptech.glide.Glide

class FriendsAdapter(context: Context) :
    BaseRecyclerViewAdapter<FriendsBean, FriendsAdapter.VH>(context) {

    var itemClickListener: OnFriendClickListener? = null
    fun setOnFriendClickListener(listener: OnFriendClickListener) {
        this.itemClickListener = listener;
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemFriendBinding.inflate(LayoutInflater.from(context), parent, false)
        return VH(binding)
    }

    /**
     * Shown in place of any count above 99999.
     */
    private val overflowText = "99999+"

    override fun onBindViewHolder(holder: VH, position: Int) {
        val vh = holder
        val bean = getItem(position)
        if (bean != null) {
            // The remark takes priority when it is non-empty; otherwise nickName is shown.
            vh.itemBinding.nameView.text = if (TextUtils.isEmpty(bean.friendRemark)) bean.nickName else bean.friendRemark
            // For example, nodeCount 100000 shows the overflow text, while 99999 is shown as is.
            vh.itemBinding.fragmentsView.text = context.resources.getString(R.string.statistics_fragments) + "："+ if (bean.nodeCount > 99999) overflowText else bean.nodeCount.toString()
            // Connections are the sum of linkCount and outLinkCount. So 99990 plus 20 gives 100010
            // and shows the overflow text, while 12 plus 5 shows 17.
            vh.itemBinding.connectionsView.text = context.resources.getString(R.string.statistics_connections) + "："+ if ((bean.linkCount + bean.outLinkCount) > 99999) overflowText else (bean.linkCount + bean.outLinkCount).toString()
            // Without an avatar URL, any pending Glide load on this reused view is cleared before
            // the default image is set. This keeps a recycled row from showing the previous
            // friend's picture.
            bean.headSculpture?.let { ImageLoader.loadWithPlaceholder(vh.itemBinding.avatar, it, R.drawable.user_avatar_default) } ?: run {
                Glide.with(vh.itemBinding.avatar.context).clear(vh.itemBinding.avatar)
                vh.itemBinding.avatar.setImageResource(R.drawable.user_avatar_default)
            }
            // The theme is read on every bind, so rows bound after a theme change pick up the new
            // colors.
            val theme = KvStore.getInt("KEY_THEME")
            //根据状态加载不同UI
            if (theme == 1) {
                ThemeManager.getInstance().setTextColor(vh.itemBinding.fragmentsView, R.color.color_999999)
                ThemeManager.getInstance().setTextColor(vh.itemBinding.connectionsView, R.color.color_999999)
            } else {
                ThemeManager.getInstance().setTextColor(vh.itemBinding.fragmentsView, R.color.color_F3F3F3)
                ThemeManager.getInstance().setTextColor(vh.itemBinding.connectionsView, R.color.color_F3F3F3)
            }
            // The listener is reset on every bind so a click carries the bean this row currently
            // shows. With no listener set, a tap does nothing.
            vh.itemView.setOnClickListener {
                itemClickListener?.onFriendClick(bean)
            }
        }
    }

    class VH(val itemBinding: ItemFriendBinding) : RecyclerView.ViewHolder(itemBinding.root) {

    }

    interface OnFriendClickListener {
        fun onFriendClick(bean: FriendsBean)
    }

}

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

class FriendsAdapter(context: Context) :
    BaseRecyclerViewAdapter<FriendsBean>(context) {

    var itemClickListener: OnFriendClickListener? = null
    fun setOnFriendClickListener(listener: OnFriendClickListener) {
        this.itemClickListener = listener;
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemFriendBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return VH(binding)
    }

    private val overflowText = "99999+"

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as VH
        val bean = getItem(position)
        if (bean != null) {
            vh.itemBinding.nameView.text = if (TextUtils.isEmpty(bean.friendRemark)) bean.nickName else bean.friendRemark
            vh.itemBinding.fragmentsView.text = mContext.resources.getString(R.string.statistics_fragments) + "："+ if (bean.nodeCount > 99999) overflowText else bean.nodeCount.toString()
            vh.itemBinding.connectionsView.text = mContext.resources.getString(R.string.statistics_connections) + "："+ if ((bean.linkCount + bean.outLinkCount) > 99999) overflowText else (bean.linkCount + bean.outLinkCount).toString()
            bean.headSculpture?.let { ImageLoader.loader.loadWithPlaceholder(vh.itemBinding.avatar, it, R.drawable.user_avatar_default) }
            val theme = KvStore.getInt("KEY_THEME")
            //根据状态加载不同UI
            if (theme == 1) {
                ThemeManager.getInstance().setTextColor(vh.itemBinding.fragmentsView, R.color.color_999999)
                ThemeManager.getInstance().setTextColor(vh.itemBinding.connectionsView, R.color.color_999999)
            } else {
                ThemeManager.getInstance().setTextColor(vh.itemBinding.fragmentsView, R.color.color_F3F3F3)
                ThemeManager.getInstance().setTextColor(vh.itemBinding.connectionsView, R.color.color_F3F3F3)
            }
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

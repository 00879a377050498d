/*
 * Binds search results, one UserBean per row, showing name, avatar, contact field and a
 * friend-state label. The row and its state label both get a ClickDispatcher built from this
 * adapter, the bean and the code 4. listener is public and is assigned by the hosting activity.
 */
package com.evtatra.main.friends

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evtatra.libray.adapter.BaseRecyclerViewAdapter
import com.evtatra.main.R
import com.evtatra.main.databinding.ItemSearchFriendBinding
import com.evtatra.main.request.bean.UserBean
import app.explore.listener.ClickDispatcher
import app.util3.ImageLoader
import com.bumptech.glide.Glide

class SearchFriendsAdapter(context: Context) : BaseRecyclerViewAdapter<UserBean, SearchFriendsAdapter.VH>(context) {
    var listener: OnUserClickListener? = null

    class VH(val itemBinding: ItemSearchFriendBinding) : RecyclerView.ViewHolder(itemBinding.root)

    override fun onBindViewHolder(holder: VH, i: Int) {
        val vh = holder
        val bean = getItem(i)
        if (bean != null) {
            vh.itemBinding.nameView.text = bean.nickName
            val headSculpture = bean.headSculpture
            // With no avatar URL the default picture is shown.
            if (headSculpture != null) {
                ImageLoader.loadWithPlaceholder(
                    vh.itemBinding.avatar,
                    headSculpture,
                    R.drawable.user_avatar_default
                )
            } else {
                Glide.with(vh.itemBinding.avatar.context).clear(vh.itemBinding.avatar)
                vh.itemBinding.avatar.setImageResource(R.drawable.user_avatar_default)
            }
            vh.itemBinding.emailView.text =
                if (bean.subjectType == 1) bean.email else bean.mobile
            // Friends get a plain grey "added" label. Others get the check label with a button
            // background.
            if (bean.isFriend) {
                vh.itemBinding.stateView.text =
                    context.resources.getText(R.string.friend_search_added)
                vh.itemBinding.stateView.setBackgroundResource(0)
                vh.itemBinding.stateView.setTextColor(context.getColor(R.color.color_999999))
            } else {
                vh.itemBinding.stateView.text =
                    context.resources.getText(R.string.friend_search_check)
                vh.itemBinding.stateView.setBackgroundResource(R.drawable.bg_gray_4_raduis)
            }
            // Both views are bound again on every bind with the current bean, so a recycled holder
            // never dispatches its earlier user.
            vh.itemView.setOnClickListener(
                ClickDispatcher(this, bean, 4)
            )
            vh.itemBinding.stateView.setOnClickListener(
                ClickDispatcher(this, bean, 4)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): VH {
        val binding = ItemSearchFriendBinding.inflate(
            LayoutInflater.from(
                context
            ), parent, false
        )
        return VH(binding)
    }

    interface OnUserClickListener {
        fun onUserClick(bean: UserBean)
    }
}

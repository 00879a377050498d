/*
 * Two-layout RecyclerView adapter for ExploreEmptyBean items. Type 0 selects the left layout with
 * holder VH, and any other type selects the right layout with holder VH2. On bind, an icon click
 * reports the side (0 or 1) and the layout position through the onItemClick lambda. The whole item
 * and the open button get listener objects that receive this adapter and the bound position.
 * Replacing items changes what the next binds read; a null list shows no rows.
 */
package com.evtatra.main.explore.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.click.OptionClickListener
import app.explore.ui.ItemActionOneClickListener
import app.explore.ui.ItemActionThreeClickListener
import app.explore.ui.ItemActionZeroClickListener
import app.util5.setDebounceClickListener

import com.evtatra.main.R
import com.evtatra.main.explore.request.ExploreEmptyBean

class RecyclerViewAdapter(val context: Context, var onItemClick: (Int, Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A null list and an empty list both give a count of zero, so nothing is bound or typed.
     */
    var items: List<ExploreEmptyBean>? = null
    //点击事件监听
    var clickListener: ItemClickListener? = null

    interface ItemClickListener {
        fun onClick(view: View)
    }

    /**
     * Holder for the left layout. Its open button id differs from the one in VH2.
     */
    inner class VH(itemView: View): RecyclerView.ViewHolder(itemView) {
        //图标
        var icon: ImageView = itemView.findViewById(R.id.explore_icon)
        //打开按钮
        var openButton: TextView = itemView.findViewById(R.id.bt_open_explore)
    }

    inner class VH2(itemView: View) : RecyclerView.ViewHolder(itemView) {
        //图标
        var icon: ImageView = itemView.findViewById(R.id.explore_icon)
        //打开按钮
        var openButton: TextView = itemView.findViewById(R.id.bt_open_explore2)
    }

    /**
     * Called only for positions below getItemCount, so a null list never reaches here; an item
     * with a null type makes the !! throw.
     */
    override fun getItemViewType(position: Int): Int {
        // 根据位置返回类型
        return items?.get(position)?.type!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 0 inflates the left layout; every other value, for example 1 or 2, inflates the
        // right one.
        return if (viewType == 0) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_left_space_empty, parent, false)
            VH(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.item_right_space_empty, parent, false)
            VH2(view)
        }
    }

    //绑定图标点击事件
    fun bindIconClick(viewHolder: RecyclerView.ViewHolder) {
        // The first argument tells which layout was clicked. layoutPosition is read at click time,
        // so it reflects moves made since binding.
        if (viewHolder is VH) {
            viewHolder.icon.setDebounceClickListener {
                onItemClick.invoke(0, viewHolder.layoutPosition)
            }
        } else {
            viewHolder as VH2
            viewHolder.icon.setDebounceClickListener {
                onItemClick.invoke(1, viewHolder.layoutPosition)
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, positionH: Int) {
        val exploreList = items ?: return

        // These branches split on type exactly as onCreateViewHolder does, so the casts to VH and
        // VH2 match the holder created for the same position's type.
        when (exploreList[positionH].type) {
            0 -> {
                bindIconClick(holder)
                //item 点击事件
                holder.itemView.setOnClickListener(ItemActionZeroClickListener(this, positionH))

                holder as VH

                //打开按钮点击事件
                holder.openButton.setOnClickListener(OptionClickListener(this, positionH, 1))
            }
            else -> {
                bindIconClick(holder)
                //item 点击事件
                holder.itemView.setOnClickListener(ItemActionOneClickListener(this, positionH))

                holder as VH2
                //打开按钮点击事件
                holder.openButton.setOnClickListener(ItemActionThreeClickListener(this, positionH))
            }
        }

    }




    override fun getItemCount(): Int {
        return items?.size ?: 0
    }
}

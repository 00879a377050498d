/*
 * Binds SpatialPatchListBean items into item_fragments rows that form a chain of nodes. Each row
 * shows the node name, connector icons that depend on whether the row is first or last, the
 * connection text or a hint, optional labels, and content views built from the item's artItem
 * entries. Those content views are rebuilt on every bind: textLayout is cleared, each text entry
 * becomes a ScrollEditText, and each image entry adds a NineImageView through addImageViews. Touch
 * listeners keep vertical drags inside the title and connection fields. The constructor is
 * protected, so only subclasses can create instances.
 */
package com.evtatra.main.adapter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.evtatra.libray.adapter.BaseRecyclerViewAdapter
import com.evtatra.main.R
import com.evtatra.main.databinding.ItemFragmentsBinding
import com.evtatra.main.request.bean.SpatialPatchListBean
import com.evtatra.main.widget.ScrollEditText
import com.evtatra.main.widget.flowlayout.ToyFlowLayout
import com.evtatra.main.widget.image.NineImageView
import java.util.UUID
import app.log.LogUtils

@Deprecated("unUse,", ReplaceWith("MomentFragmentWithFooterAdapter"))
class MomentFragmentsAdapter protected constructor() :
    BaseRecyclerViewAdapter<SpatialPatchListBean, MomentFragmentsAdapter.VH>(null){
    /**
     * Appends one full-width, wrap-height NineImageView with a 24 px top margin to parentLayout; a
     * null or empty list adds nothing.
     */
    fun addImageViews(parentLayout: LinearLayout, urls: List<String>?) {
        if (!urls.isNullOrEmpty()) {
            val imagePager = NineImageView(context)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.topMargin = 24

            imagePager.layoutParams = layoutParams
            parentLayout.addView(imagePager, layoutParams)
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position]
        item?.let {
            holder.itemBinding.titleView.setText(it.nodeName)
            //最后一个结尾特殊处理
            if(position == items.size -1){
                // On the last row the connection field is set INVISIBLE rather than GONE, so it
                // keeps its space in the layout.
                holder.itemBinding.connectionNextView.setImageResource(R.drawable.connection_line_defalut_icon)
                holder.itemBinding.connectionLineEditView.visibility = View.INVISIBLE
            }else{
                holder.itemBinding.connectionNextView.setImageResource(R.drawable.connection_line_next_icon)
                holder.itemBinding.connectionLineEditView.visibility = View.VISIBLE
            }
            holder.itemBinding.connectionPreView.setImageResource(R.drawable.connection_line_pre_icon)
            // With 3 items, row 0 drops the pre connector (GONE frees its space) and row 2 hides
            // its connection field.
            if(position == 0){
                holder.itemBinding.connectionPreView.visibility=View.GONE
            }else{
                holder.itemBinding.connectionPreView.visibility=View.VISIBLE
            }
            //链接文字
            val linkContent = it.linkContent
            if (linkContent==null || linkContent.isEmpty()) {
                holder.itemBinding.connectionLineEditView.hint = "Name this connection"
            }else{
                holder.itemBinding.connectionLineEditView.setText(it.linkContent)
            }
            //沉浸式滚动事件
            holder.itemBinding.titleView.setOnTouchListener { v, event ->
                if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_MOVE) {
                    // On a move, the parent is told not to intercept. The event is consumed only
                    // if the field can scroll up or down; otherwise false leaves it to default
                    // handling.
                    v?.parent?.requestDisallowInterceptTouchEvent(true)
                    val canVerticalScroll: Boolean = v.canScrollVertically(-1) || v.canScrollVertically(1)
                    return@setOnTouchListener canVerticalScroll
                }
                return@setOnTouchListener false
            }
            // tagLayout is cast to ToyFlowLayout and nodeLabel to MutableList, so both must really
            // be those types.
            if(it.nodeLabel != null){
                holder.itemBinding.tagLayout.visibility = View.VISIBLE
                (holder.itemBinding.tagLayout as ToyFlowLayout).setData(it.nodeLabel as MutableList<String>)
            }
            //沉浸式滚动事件
            holder.itemBinding.connectionLineEditView.setOnTouchListener { v, event ->
                if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_MOVE) {
                    // Same rule as the title field: the parent must not take drags that this field
                    // can scroll.
                    v?.parent?.requestDisallowInterceptTouchEvent(true)
                    val canVerticalScroll: Boolean = v.canScrollVertically(-1) || v.canScrollVertically(1)
                    return@setOnTouchListener canVerticalScroll
                }
                return@setOnTouchListener false
            }
            //动态添加控件(相册部分)
            holder.itemBinding.textLayout.removeAllViews()

            // A null artItem is treated as an empty list, so the loop below is skipped and
            // textLayout stays cleared.
            var artItemList = it.artItem
            if (artItemList==null){
                artItemList = arrayListOf()
            }
            LogUtils.log("artItemList-->" + artItemList.size+",position-->"+position)
            for (i in artItemList.indices) {
                // resourceType "1" is text, "2" and "3" are images, and anything else hides
                // textLayout. Entries are handled in order, so a later unknown entry hides views
                // added earlier; for example, types ["1","0"] end with textLayout GONE.
                when (artItemList[i].resourceType) {
                    "1" -> {//文字
                        holder.itemBinding.textLayout.visibility = View.VISIBLE
                        // A type "1" entry must carry non-null content, because the !! throws
                        // otherwise; each string in it becomes its own field.
                        val conecntLits = artItemList[i].content!!
                        for (text in conecntLits.indices) {
                            val textContent = conecntLits[text]
                            val textView = ScrollEditText(context)
                            // A fresh random-based id is assigned on each bind.
                            textView.id = UUID.randomUUID().hashCode() + position
                            val layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            // The 24 px top margin matches the spacing that addImageViews gives
                            // image views.
                            layoutParams.topMargin = 24
                            textView.layoutParams = layoutParams
                            holder.itemBinding.textLayout.addView(textView)
                            textView.setText(textContent)
                        }
                    }
                    "2" -> {
                        holder.itemBinding.textLayout.visibility = View.VISIBLE
                        val urlList = artItemList[i].content
                        addImageViews(holder.itemBinding.textLayout, urlList)
                    }
                    "3" -> {//图片
                        holder.itemBinding.textLayout.visibility = View.VISIBLE
                        val urlList = artItemList[i].content
                        addImageViews(holder.itemBinding.textLayout, urlList)
                        LogUtils.log("artItemList pictrue-->" + urlList?.size+",position-->"+position)
                    }
                    else -> {
                        /**
                         * 无图片/无文字
                         */
                        holder.itemBinding.textLayout.visibility = View.GONE
                    }
                }
            }

            // Removes the entry at the position captured when this row was bound.
            holder.itemBinding.tagView.setOnClickListener {
                items.removeAt(position)
            }

            holder.itemBinding.textView.setOnClickListener {
                // Here "it" is the clicked View, so the toast shows that view's tag, not anything
                // from the item.
                Toast.makeText(context, it.tag?.toString(), Toast.LENGTH_SHORT).show()
            }

            holder.itemBinding.cameraView.setOnClickListener {
                Toast.makeText(context, it.tag?.toString(), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * inflate view
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // attachToRoot is false because RecyclerView attaches rows itself.
        val rootView = LayoutInflater.from(context).inflate(R.layout.item_fragments, parent, false)
        return VH(ItemFragmentsBinding.bind(rootView))
    }

    /**
     * bindingView
     */
    class VH constructor(val itemBinding: ItemFragmentsBinding) : RecyclerView.ViewHolder(itemBinding.root)
}

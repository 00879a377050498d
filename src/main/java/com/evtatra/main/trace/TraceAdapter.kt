/*
 * Lists traces vertically. Each row shows draft and delete markers, the creation time and a
 * horizontal FragmentsAdapter strip of that trace's nodes. setData replaces the rows for a first
 * page and addData appends later pages. The click, long-click and inner-strip handlers each
 * receive this adapter and the bound position. Delete clicks pass the position and the live item
 * list to actionListener.
 */
package com.evtatra.main.trace

import app.friends.ClickHandler
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtatra.libray.adapter.BaseRecyclerViewAdapter
import com.evtatra.main.R
import com.evtatra.main.databinding.ItemTraceBinding
import com.evtatra.main.request.bean.DataBean
import com.jakewharton.rxbinding2.view.RxView
import app.trace.TraceItemResetAction
import app.trace.TraceLongClickListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

class TraceAdapter(
    context: Context,
    var actionListener: (position: Int, any: MutableList<DataBean>) -> Unit,
) : BaseRecyclerViewAdapter<DataBean, TraceAdapter.VH>(context) {

    /**
     * mContext and dataList give handlers that hold this adapter access to the base class's
     * context and items.
     */
    val mContext: Context
        get() = context

    val dataList: MutableList<DataBean>
        get() = items

    /**
     * First page: replaces the traces.
     */
    fun setData(data: List<DataBean>) {
        // The copy means later changes to the caller's list do not change the rows.
        setItems(ArrayList(data))
    }

    /**
     * Later pages: appends the traces.
     */
    fun addData(data: List<DataBean>) {
        addItems(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemTraceBinding.bind(
            LayoutInflater.from(mContext).inflate(R.layout.item_trace, parent, false)
        )
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val vh = (holder as VH)
        val bean = getItem(position) ?: return
        vh.binding.draftView.visibility = if (bean.draft) View.VISIBLE else View.GONE
        // createTime is read as epoch milliseconds. A new formatter is made on each bind, so the
        // output uses the device's default time zone.
        vh.binding.descText.text = SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(Date(bean.createTime))
        vh.binding.deleteView.visibility = if (bean.delete) View.VISIBLE else View.GONE
        // A new inner adapter is made on every bind; the draft has no instanceId.
        val adapter = FragmentsAdapter(mContext, bean.instanceId.orEmpty(), bean.draft, TraceItemResetAction(bean, this, position))
        vh.binding.fragmentList.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        vh.binding.fragmentList.adapter = adapter
        // Backgrounds are stored without their leading slash
        bean.nodeList?.forEach {
            // For example, "/img/a.png" becomes "img/a.png". The bean itself is changed before
            // setItems, so later binds find no slash to strip.
            if (it.background?.startsWith("/") == true) {
                it.background = it.background?.substring(1)
            }
        }
        adapter.setItems(bean.nodeList)
        vh.itemView.setOnLongClickListener(TraceLongClickListener(this, position))
        vh.itemView.setOnClickListener(ClickHandler(vh, bean, this, position, 1))

        // Delete clicks are accepted at most once per second
        RxView.clicks(vh.binding.deleteView).throttleFirst(1, TimeUnit.SECONDS).subscribe { actionListener(position, dataList) }

    }

    /**
     * Holds the row binding, so onBindViewHolder reaches the views without lookups.
     */
    class VH(val binding: ItemTraceBinding) : RecyclerView.ViewHolder(binding.root)
}

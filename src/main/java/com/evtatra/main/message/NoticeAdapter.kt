/*
 * Shows a paged list of notices in a RecyclerView. The owning screen feeds page 1 through setData
 * and later pages through addData. Every bind rebuilds the row's click listeners around this
 * adapter and the row, and onAction hands position, click code and row to the action callback
 * given at construction. The title colour and the appeal button depend only on the row's read and
 * appeal fields.
 */
package com.evtatra.main.message

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.message2.AdapterClickListener
import app.message2.NoticeClickListener
import app.message2.NoticeHighlightClickListener
import app.message2.NoticeOrLabelClickListener
import com.evtatra.libray.adapter.BaseRecyclerViewAdapter
import com.evtatra.main.R
import com.evtatra.main.databinding.ItemNoticeBinding
import com.evtatra.main.message.bean.NoticeData
import theme.ThemeManager

/**
 * Binds the system notices. The action callback receives (adapter position, click code, row data):
 * 4 opens the notice, 2 appeals it, 1 jumps to the audited item, 3 comes from the view button.
 */
class NoticeAdapter(
    context: Context,
    private val action: (Int, Int, NoticeData) -> Unit
) : BaseRecyclerViewAdapter<NoticeData, NoticeAdapter.VH>(context) {

    /**
     * Reads the base adapter's items on every access, so callers see the rows that are currently
     * bound.
     */
    val dataList: MutableList<NoticeData>?
        get() = items

    /**
     * Page 1: replaces the rows.
     */
    fun setData(data: List<NoticeData>) {
        // Passing a new ArrayList means later changes to the caller's list do not alter the rows
        // shown.
        setItems(ArrayList(data))
    }

    /**
     * Later pages: appends the rows.
     */
    fun addData(data: List<NoticeData>) {
        addItems(data)
    }

    fun onAction(position: Int, clickType: Int, data: NoticeData) {
        // Position, click code and row go to the callback unchanged.
        action(position, clickType, data)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val data = getItem(position)
        val b = holder.binding
        b.titleView.text = data.auditTypeDesc
        b.contentView.text = data.content
        b.timeView.text = data.createTimeFormat
        b.statusView.text = data.currentStatus
        // readType 0 gets the bright title colour and any other value the grey one. Both branches
        // set a colour because a recycled holder keeps the previous row's colour.
        if (data.readType == 0) {
            ThemeManager.getInstance().setTextColor(b.titleView, R.color.color_F3F3F3)
        } else {
            ThemeManager.getInstance().setTextColor(b.titleView, R.color.color_999999)
        }
        // A notice that can be appealed, or was, shows the appeal button: the dialog takes the
        // appeal or shows the one sent.
        if (data.isAppeal == 1 || !data.appealId.isNullOrEmpty() || !data.appealContent.isNullOrEmpty()) {
            // For example, isAppeal 0 with an empty appealId but a non-empty appealContent still
            // shows the button, so a sent appeal stays viewable.
            b.appealView.visibility = View.VISIBLE
            b.appealView.setOnClickListener(NoticeClickListener(this, position, data))
        } else {
            // GONE is needed for the same reason: a recycled holder may still show the button from
            // an appealable row.
            b.appealView.visibility = View.GONE
        }
        // A highlighted content jumps to the audited item.
        b.contentView.setOnClickListener(NoticeHighlightClickListener(data, this, position))
        // Listeners are rebuilt on every bind with the current position, so a recycled view never
        // reports the row it showed before.
        b.checkView.setOnClickListener(AdapterClickListener(this, position, data, 0))
        holder.itemView.setOnClickListener(NoticeOrLabelClickListener(this, position, data, 0))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // attachToParent is false because RecyclerView adds the row view itself.
        return VH(ItemNoticeBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    class VH(val binding: ItemNoticeBinding) : RecyclerView.ViewHolder(binding.root)
}

/*
 * Shows a list of report texts in which the user can pick one, with a selected or unselected icon
 * at the end of each row. A tap stores the row in selectedPosition, redraws every row so only that
 * row shows the selected icon, then passes the text and index to the listener. The text colour
 * depends on the theme value read when the adapter is created. The items must be set before the
 * list is shown.
 */
package com.evtatra.main.acfeedback.adpater

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.evtatra.main.R
import com.evtatra.main.databinding.ItemSelectReportTextBinding
import app.util3.KvStore

class ReportSelectAdapter : RecyclerView.Adapter<ReportSelectAdapter.ViewHolder>() {
    /**
     * Read once in init, so a theme change after the adapter is built only shows in a new adapter.
     */
    var theme: Int? = null
    var items: List<String>? = null

    var listener: ReportSelectListener? = null
    /**
     * -1 means nothing is selected, so no row matches it in onBindViewHolder.
     */
    var selectedPosition = -1

    init {
        theme = KvStore.getInt("KEY_THEME")
    }

    inner class ViewHolder(binding: ItemSelectReportTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var binding: ItemSelectReportTextBinding

        init {
            // The item spans the screen width minus 60dp
            binding.root.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Adding 0.5 before truncating rounds the 60dp margin to whole pixels. For
                // example, 1080px wide at density 3 gives 0.5 + 180 = 180.5, which becomes 180, so
                // the width is 900px.
                width = binding.root.context.resources.displayMetrics.widthPixels -
                        (0.5f + 60 * binding.root
                            .context.resources.displayMetrics.density).toInt()
            }


            this.binding = binding

            binding.root.setOnClickListener {
                // adapterPosition can be -1 (NO_POSITION) while the list is being updated, so
                // such taps are ignored.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                selectedPosition = adapterPosition
                // The redraw and the callback happen only when a listener is set. Without one, the
                // position is stored but the icons are not refreshed.
                if (listener != null) {
                    notifyDataSetChanged()
                    listener?.onReportSelected(items!![selectedPosition], selectedPosition)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // With a null parent, the layout params from the item XML are not kept, so ViewHolder's
        // init sets them itself.
        val binding = ItemSelectReportTextBinding.inflate(
            LayoutInflater.from(parent.context), null, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.text.text = items!![position]

        val drawableResId = if (selectedPosition == position)
            R.drawable.select_report_icon else R.drawable.shape_unselect_report_icon
        val placeholder = holder.binding.text.context.resources.getDrawable(
            drawableResId, null
        )

        // setCompoundDrawablesRelative draws nothing useful unless the drawable already has
        // bounds, so its intrinsic size is applied here first.
        placeholder!!.setBounds(
            0, 0,
            placeholder.intrinsicWidth, placeholder.intrinsicHeight
        )

        holder.binding.text.setCompoundDrawablesRelative(
            null, null, placeholder, null
        )

        if (1 == theme) {
            holder.binding.text.setTextColor(Color.parseColor("#666666"))
        } else {
            holder.binding.text.setTextColor(Color.parseColor("#999999"))
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }


    interface ReportSelectListener {

        fun onReportSelected(report: String, position: Int)
    }
}

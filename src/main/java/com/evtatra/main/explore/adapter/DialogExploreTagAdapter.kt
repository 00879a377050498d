/*
 * Lists tag labels in a dialog. A long press turns on delete mode and marks the pressed row, and
 * the marked row then shows a close view. Tapping the close view reports that row's position to
 * selectionListener and then resets the selection. labels, selectedIndex and selectedVisible are
 * shared between the holder's click listeners and onBindViewHolder, and every change redraws all
 * rows.
 */
package com.evtatra.main.explore.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtatra.main.R
import com.evtatra.main.explore.request.TagBean

open class DialogExploreTagAdapter(
    var recyclerView: RecyclerView?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built by submitTags with one label per tag, at the same index as the tag.
     */
    var labels: ArrayList<String>? = null
    var tags: List<TagBean>? = null
    /**
     * Turned on by a long press and never turned off here. After that, a plain tap is also enough
     * to show the close view on the tapped row.
     */
    var selectedVisible: Boolean=false
    var label: String? = null
    var isMyExplore = false
    var spaceId: String? = null

    var selectionListener: SelectionCallback? = null
    /**
     * -1 means no row is marked.
     */
    var selectedIndex = -1


    /**
     * Also removes the RecyclerView's tag. selectedVisible is left as it is.
     */
    fun clearSelection() {
        recyclerView?.tag = null
        selectedIndex = -1
        notifyDataSetChanged()
    }

    /**
     * tags must not be null. An empty list gives an empty labels list and no rows.
     */
    fun submitTags(tags: List<TagBean>?) {
        this.tags = tags
        labels = ArrayList()
        for (i in 0 until tags!!.size) {
            labels!!.add(tags[i].labelName)
        }
        notifyDataSetChanged()
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView
        val closeView: View

        init {
            // Both ids must exist in dialog_explore_details_icons, or the non-null assertion
            // throws.
            label = view.findViewById(R.id.tv_icon)!!
            closeView = view.findViewById(R.id.view_colse)!!
            view.setOnLongClickListener {
                selectedVisible = true
                // The mark is placed at the holder's adapter position at the moment of the long
                // press.
                selectedIndex = adapterPosition
                notifyDataSetChanged()
                true
            }
        }
    }

    interface SelectionCallback  {
        fun onTagDelete(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.dialog_explore_details_icons, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        if (labels!![position] != null) {
            viewHolder.itemView.tag = position
            // The label width is capped at the screen width minus 37 dp. For example, 1080 px at
            // density 3 gives 1080 - 111 = 969 px.
            viewHolder.label
                    .setMaxWidth(
                            viewHolder.label.context.resources.displayMetrics
                                    .widthPixels - (37
                                            * viewHolder.label.context.resources.displayMetrics
                                            .density + 0.5f).toInt())
            viewHolder.label.text = labels!![position]
            if (position == selectedIndex && selectedVisible) {
                viewHolder.closeView.visibility = View.VISIBLE
            } else {
                viewHolder.closeView.visibility = View.INVISIBLE
            }
            // position is captured when the row is bound, so the callback receives that index.
            viewHolder.closeView.setOnClickListener {
                // The screen removes the tag at the position captured at bind time, then
                // clearSelection refreshes every row so the positions stay correct.
                selectionListener?.onTagDelete(position)
                clearSelection()
            }
            viewHolder.itemView.setOnClickListener {
                // A tap only moves the mark. The close view appears only if selectedVisible is
                // already true.
                selectedIndex = position
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        // When labels is null there are no rows, so onBindViewHolder never reads it.
        return labels?.size ?:0
    }


}

/*
 * Binds a list of space introduction entries to a RecyclerView with two row layouts, chosen by
 * each entry's type field. getItemViewType passes the type through, onCreateViewHolder inflates
 * the main layout for 0 and the sub layout for any other value, and onBindViewHolder casts the
 * holder to the matching class and fills its views. The spaces list is the only shared state, and
 * it is a plain property with no setter logic.
 */
package com.evtatra.main.explore.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtatra.main.R
import com.evtatra.main.explore.request.SpaceIntroductionBean
import com.evtatra.main.widget.flowlayout.ToyFlowLayout

class IntroductionAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null means no rows: getItemCount returns 0 and onBindViewHolder returns at once.
     */
    var spaces: List<SpaceIntroductionBean>? = null

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = spaces ?: return
        val element = data[position]
        // This split must match the one in onCreateViewHolder, because both test 0 against every
        // other value; that match is what keeps the casts to VH and VH2 valid.
        if (element.type == 0) {
            val vh = holder as VH
            vh.titleView.text = element.spaceName
            vh.descriptionView.text = element.spaceDescription
            vh.nodeCountView.text = element.nodeCount.toString()
            vh.linkCountView.text = element.linkCount.toString()

        } else {
            val vh = holder as VH2
            vh.titleView.text = element.spaceName
            vh.subTitleView.text = element.subName
            vh.descriptionView.text = element.spaceDescription
            vh.tagLayout.setBgResourceType(2)
            // A null list is passed on as an empty one, and the emptiness check
            // below treats null and empty the same way.
            vh.tagLayout.setData(element.nodeGroupList ?: mutableListOf<String>())
            // The sub theme title shows only when the tag layout has at least one node group to
            // display.
            if (element.nodeGroupList.isNullOrEmpty()){
                vh.subThemeTitleView.visibility = View.GONE
            } else {
                vh.subThemeTitleView.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            VH(LayoutInflater.from(context).inflate(R.layout.item_introduce_main, parent, false))
        } else {
            VH2(LayoutInflater.from(context).inflate(R.layout.item_introduce_sub, parent, false))
        }
    }

    override fun getItemCount(): Int = spaces?.size ?: 0

    /**
     * The raw type becomes the view type, so 0 selects VH and any other number, such as 1 or 5,
     * selects VH2.
     */
    override fun getItemViewType(position: Int): Int = spaces?.get(position)?.type!!

    /**
     * Holds the views of item_introduce_main; the findViewById lookups run once, when the holder
     * is created, not on every bind.
     */
    inner class VH(view: View): RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.tv_title)!!
        val nodeCountView: TextView = view.findViewById(R.id.tv_su_fragments)!!
        val linkCountView: TextView = view.findViewById(R.id.tv_su_connections_num)!!
        val descriptionView: TextView = view.findViewById(R.id.tv_description)!!
    }

    /**
     * Holds the views of item_introduce_sub, with the same one-time lookups as VH.
     */
    inner class VH2(view: View): RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.tv_title)!!
        val subTitleView: TextView = view.findViewById(R.id.tv_sub_title)!!
        val descriptionView: TextView = view.findViewById(R.id.tv_description)!!
        val tagLayout: ToyFlowLayout = view.findViewById(R.id.tagLayout)!!
        val subThemeTitleView: TextView = view.findViewById(R.id.tv_sub_theme_title)!!
    }
}
